/*
 * Lifecycle observer whose kind, set by the chosen constructor, decides how each lifecycle event
 * is handled. Kind 0 loads a pager fragment once the adapter's gate has no saved state. Kind 1
 * removes a pending task when the owner is destroyed. Kind 2 forwards events to a
 * DefaultLifecycleObserver. Kind 3 restores saved state on the first start. Kind 4 invokes handler
 * methods looked up for the observer's class. Kinds 0, 1 and 3 unregister themselves once they
 * have acted, so each acts at most once.
 */
package app.observer

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle as v_2
import androidx.savedstate.SavedStateRegistry as RestoreHook
import androidx.viewpager2.adapter.FragmentStateAdapter as DeferredLoader
import androidx.viewpager2.adapter.FragmentViewHolder as BindingFragment
import app.task.TaskRunnable

class ObserverAdapter : LifecycleEventObserver {
    /**
     * With the three-argument constructor, any kind other than 0 to 3 falls through to the
     * handler-method branch, which casts payload to CallbackInfo.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    /** Kind 1 pairs a [Handler] with a [TaskRunnable]; kind 3 pairs an observed lifecycle with a [RestoreHook]. */
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /** Forwards each event to a [DefaultLifecycleObserver], then to an optional [LifecycleEventObserver]. */
    constructor(observer: DefaultLifecycleObserver, eventObserver: LifecycleEventObserver?) {
        this.kind = 2
        this.target = observer
        this.payload = eventObserver
    }

    /** Dispatches events reflectively through the cached callback info of the observer's class. */
    constructor(observer: LifecycleObserver) {
        this.kind = 4
        this.target = observer
        // Uses the cached callback info for the observer's class and creates it on a miss, so the
        // lookup work is shared by observers of the same class.
        val cache = ClassesInfoCache.sInstance
        val observerClass = observer.javaClass
        this.payload = cache.mCallbackMap[observerClass]
            ?: cache.createInfo(observerClass, null)
    }

    /** Once the loader's gate is not ready, stops observing and loads the fragment if its container is attached. */
    constructor(loader: DeferredLoader, fragment: BindingFragment) {
        this.kind = 0
        this.target = fragment
        this.payload = loader
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val loader = payload as DeferredLoader
                // While the gate's state is saved, the observer stays registered and checks again
                // on every later event.
                if (!loader.gate.isStateSaved) {
                    // The observer is removed before the attachment check. If the container is
                    // detached at that moment, this observer never loads the fragment.
                    owner.lifecycle.removeObserver(this)
                    val fragment = target as BindingFragment
                    val container: View = fragment.container as FrameLayout
                    if (container.isAttachedToWindow) {
                        loader.load(fragment)
                    }
                }
            }
            1 -> {
                // All events other than ON_DESTROY are ignored. Removing the task stops it from
                // running after the owner has been destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as Handler).removeCallbacks(payload as TaskRunnable)
                    owner.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> (target as DefaultLifecycleObserver).onCreate(owner)
                    Lifecycle.Event.ON_START -> (target as DefaultLifecycleObserver).onStart(owner)
                    Lifecycle.Event.ON_RESUME -> (target as DefaultLifecycleObserver).onResume(owner)
                    Lifecycle.Event.ON_PAUSE -> (target as DefaultLifecycleObserver).onPause(owner)
                    Lifecycle.Event.ON_STOP -> (target as DefaultLifecycleObserver).onStop(owner)
                    Lifecycle.Event.ON_DESTROY -> (target as DefaultLifecycleObserver).onDestroy(owner)
                    // ON_ANY is only a matching marker for observers and is never dispatched as a
                    // real event, so receiving it is treated as an error.
                    Lifecycle.Event.ON_ANY ->
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (payload as LifecycleEventObserver?)?.let { it.onStateChanged(owner, event) }
            }
            3 -> {
                // Unregisters on the first ON_START before restoring, so restore runs once even if
                // the owner starts again.
                if (event == Lifecycle.Event.ON_START) {
                    (target as v_2).removeObserver(this)
                    (payload as RestoreHook).restore()
                }
            }
            else -> {
                val handlers = (payload as ClassesInfoCache.CallbackInfo).mEventToHandlers
                val observer = target as LifecycleObserver
                // Handlers for the specific event run first, then handlers registered for ON_ANY.
                // Both receive the actual event, and an event with no handlers may give null here.
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(handlers[event], owner, event, observer)
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(handlers[Lifecycle.Event.ON_ANY], owner, event, observer)
            }
        }
    }
}
