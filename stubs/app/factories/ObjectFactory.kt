// The renamed dagger factory interface of datatransport (served): hands on to its Factory, so a
// factory under this name is a javax.inject.Provider.
package app.factories

import com.google.android.datatransport.runtime.dagger.internal.Factory

interface ObjectFactory : Factory<Any?>
