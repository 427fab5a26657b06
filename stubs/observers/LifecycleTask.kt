// Stands in for the lifecycle observer that androidx.activity's ComponentActivity adds for its back
// dispatcher (a lambda there), kind 2: once the activity is created, the dispatcher takes the
// window's back-invoked dispatcher (API 33+).
package observers

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleTask(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val kind: Int,
    @JvmField val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // kind is ignored; all instances act as 2.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
