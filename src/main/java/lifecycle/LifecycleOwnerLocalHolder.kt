/*
 * Provides LocalLifecycleOwner by looking up the platform's own composition local through
 * reflection, and falls back to a new static local when the lookup fails. The fallback throws when
 * read unless a CompositionLocalProvider supplies a value.
 */
package lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocalHolder {

    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        reflectLocalLifecycleOwner()
            ?: staticCompositionLocalOf<LifecycleOwner> {
                error("No LifecycleOwner provided. Have you forgotten the ${"CompositionLocalProvider"} by reflectLocalLifecycleOwner() failed?")
            }

    //get 不到的话则拿不到 compose 版本的lifecylce
    private fun reflectLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? {
        return try {
            // A missing class or method, or any other Throwable, yields null and selects the
            // fallback.
            val clzz = LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val method = clzz.getMethod("getLocalLifecycleOwner");
            // 已被标记为 @Deprecated 的方法仍然可用
            // A deprecated getter still works, so its local is used as well.
            // 反射调用（传null因为是静态方法）
            val invoke = method.invoke(null)
            invoke as? ProvidableCompositionLocal<LifecycleOwner>
        } catch (_: Throwable) {
            null
        }
    }
}
