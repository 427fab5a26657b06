// Stand-in for the onDispose result of lifecycle-runtime-compose's LifecycleEventEffect (a private
// lambda there): kind 8 takes the observer off the owner's lifecycle again.
package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRemoval(
    @JvmField val owner: LifecycleOwner,
    @JvmField val kind: Int,
    @JvmField val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
