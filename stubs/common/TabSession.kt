// Stands in for androidx.browser's Custom Tabs session (not a dependency here): the browser's
// component and the session binder that a launch intent carries.
package common

import android.content.ComponentName
import android.os.IBinder

class TabSession(@JvmField val componentName: ComponentName, @JvmField val binder: IBinder)
