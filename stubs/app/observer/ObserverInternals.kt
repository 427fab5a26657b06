// Hands on, through reflection, to package-private parts of served androidx libraries that
// app.observer.ObserverAdapter (a copy of their lifecycle observers) reads: lifecycle-common's
// ClassesInfoCache and its CallbackInfo (kind 4, ReflectiveGenericLifecycleObserver), and
// viewpager2's FragmentStateAdapter fragment manager / placeFragmentInViewHolder and
// FragmentViewHolder container (kind 0, the adapter's deferred fragment placement), and
// lifecycle-viewmodel-savedstate's recreation hook (kind 3, LegacySavedStateHandleController's).
package app.observer

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

private fun call(method: Method, target: Any?, vararg args: Any?): Any? =
    try {
        method.invoke(target, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

/** The lifecycle library's cache of the reflective callback info of observer classes. */
class ClassesInfoCache private constructor(private val real: Any) {
    @Suppress("UNCHECKED_CAST")
    val mCallbackMap: Map<Class<*>, CallbackInfo>
        get() = (callbackMapField.get(real) as Map<Class<*>, Any>).mapValues { CallbackInfo(it.value) }

    fun createInfo(klass: Class<*>, declaredMethods: Array<Method>?): CallbackInfo =
        CallbackInfo(call(createInfoMethod, real, klass, declaredMethods)!!)

    class CallbackInfo(val real: Any) {
        @Suppress("UNCHECKED_CAST")
        val mEventToHandlers: Map<Lifecycle.Event, List<Any>?>
            get() = eventToHandlersField.get(real) as Map<Lifecycle.Event, List<Any>?>

        companion object {
            private val infoClass = Class.forName("androidx.lifecycle.ClassesInfoCache\$CallbackInfo")
            private val eventToHandlersField = infoClass.getDeclaredField("mEventToHandlers").apply { isAccessible = true }
            private val invokeMethod = infoClass.getDeclaredMethod(
                "invokeMethodsForEvent", List::class.java, LifecycleOwner::class.java,
                Lifecycle.Event::class.java, Any::class.java
            ).apply { isAccessible = true }

            fun invokeMethodsForEvent(handlers: List<Any>?, source: LifecycleOwner, event: Lifecycle.Event, target: Any) {
                call(invokeMethod, null, handlers, source, event, target)
            }
        }
    }

    companion object {
        private val cacheClass = Class.forName("androidx.lifecycle.ClassesInfoCache")
        private val instanceField = cacheClass.getDeclaredField("sInstance").apply { isAccessible = true }
        private val callbackMapField = cacheClass.getDeclaredField("mCallbackMap").apply { isAccessible = true }
        private val createInfoMethod = cacheClass.getDeclaredMethod(
            "createInfo", Class::class.java, Array<Method>::class.java
        ).apply { isAccessible = true }

        val sInstance: ClassesInfoCache
            get() = ClassesInfoCache(instanceField.get(null)!!)
    }
}

private val fragmentManagerField =
    FragmentStateAdapter::class.java.getDeclaredField("mFragmentManager").apply { isAccessible = true }
private val placeFragmentMethod = FragmentStateAdapter::class.java
    .getDeclaredMethod("placeFragmentInViewHolder", FragmentViewHolder::class.java).apply { isAccessible = true }
private val containerMethod =
    FragmentViewHolder::class.java.getDeclaredMethod("getContainer").apply { isAccessible = true }

/** The adapter's fragment manager (mFragmentManager). */
val FragmentStateAdapter.gate: FragmentManager
    get() = fragmentManagerField.get(this) as FragmentManager

/** placeFragmentInViewHolder(holder). */
fun FragmentStateAdapter.load(holder: FragmentViewHolder) {
    call(placeFragmentMethod, this, holder)
}

/** The holder's container (getContainer()). */
val FragmentViewHolder.container: FrameLayout
    get() = containerMethod.invoke(this) as FrameLayout

@Suppress("UNCHECKED_CAST")
private val onRecreationClass = Class.forName("androidx.lifecycle.LegacySavedStateHandleController\$OnRecreation")
    as Class<out SavedStateRegistry.AutoRecreated>

/** Has the registry's owner restore saved-state handles after its next recreation
 * (runOnNextRecreation(LegacySavedStateHandleController.OnRecreation), internal there). */
fun SavedStateRegistry.restore() {
    runOnNextRecreation(onRecreationClass)
}
