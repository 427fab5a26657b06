// Stand-in for the lifecycle observer that lifecycle-runtime-compose's LifecycleEventEffect
// creates inside its DisposableEffect (a private lambda there): kind 1 runs the current action
// held by [state] when [event] arrives. app/call/ActionRunner kind 3 builds it.
package app.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventCallback(
    @JvmField val event: Lifecycle.Event,
    @JvmField val kind: Int,
    @JvmField val state: State<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) (state.value as () -> Any?).invoke()
    }
}
