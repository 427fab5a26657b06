// Stands in, under the shrunk name that theme/AppTheme.java names, for Compose runtime's Composer: the
// shrunk calls hand on to the composer it wraps (W = startRestartGroup, f = changed, y = skipping,
// Q/r = start/endDefaults, x = defaultsInvalid, O = skipToGroupEnd, k = consume, U/q = start/
// endReplaceGroup, J/e0 = rememberedValue/updateRememberedValue, h = changedInstance, s = endRestartGroup).
// J gives l.a where the composer holds nothing yet (Composer.Empty).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

class p_2(@JvmField val composer: Composer) {
    fun W(key: Int) {
        composer.startRestartGroup(key)
    }

    fun f(value: Any?): Boolean = composer.changed(value)

    fun y(): Boolean = composer.skipping

    fun Q() = composer.startDefaults()

    fun x(): Boolean = composer.defaultsInvalid

    fun O() = composer.skipToGroupEnd()

    fun r() = composer.endDefaults()

    fun k(local: CompositionLocal<*>): Any? = composer.consume(local)

    fun U(key: Int) = composer.startReplaceGroup(key)

    fun q(ignored: Boolean) = composer.endReplaceGroup()

    fun J(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) l.a else it }

    fun e0(value: Any?) = composer.updateRememberedValue(value)

    fun h(value: Any?): Boolean = composer.changedInstance(value)

    fun s(): n0_2? = composer.endRestartGroup()?.let { n0_2(it) }
}

/** The value p_2.J gives where nothing is remembered yet (Compose runtime's Composer.Empty). */
class Q_2 internal constructor()

object l {
    @JvmField val a = Q_2()
}
