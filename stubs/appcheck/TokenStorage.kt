// Stands in for Firebase App Check's StorageHelper (App Check is not served): the preferences that
// keep the last token and its type, read through a provider.
package appcheck

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.inject.Provider

class TokenStorage(context: Context, name: String) {
    @JvmField val preferences: Provider<SharedPreferences> =
        Provider { context.getSharedPreferences("com.google.firebase.appcheck.store.$name", Context.MODE_PRIVATE) }
}
