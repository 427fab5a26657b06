/*
 * Wraps a composable call as a two-argument function whose arguments are a composer and a number,
 * forwarding the enabled flag and onBack.
 */
package app.backpress

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composer as GroupComposer

class SessionLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onBack: () -> Any?,
    changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as GroupComposer
        (second as Number).toInt()
        android.support.v4.media.session.a_2.a(enabled, onBack, composer, 49)
        return Unit
    }
}
