// Stands in, under its shrunk name, for material3's internal TonalPalette as the shrunk dynamic-colour
// code reads it (API 31 to 33): the neutral-variant, primary, secondary and tertiary tones of the system
// palette, packed. The letters are the tones that theme/AppTheme.java's scheme calls give them (the
// same roles as material3's dynamicDark/LightColorScheme31): a..u neutral variant 100, 98, 96, 95, 94,
// 92, 90, 87, 80, 60, 50, 30, 24, 22, 20, 17, 12, 10, 6, 4, 0; v..B primary 100, 90, 80, 40, 30, 20, 10;
// C..I secondary and J..P tertiary in the same tones.
package U

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils

class s1(context: Context) {
    private val res = context.resources
    private val theme = context.theme

    private fun tone(id: Int): Long = Color(res.getColor(id, theme)).value.toLong()

    // The tones between the system's steps: the step's colour at the tone's CIELAB lightness.
    private fun lightness(id: Int, l: Double): Long {
        val lab = DoubleArray(3)
        ColorUtils.colorToLAB(res.getColor(id, theme), lab)
        return Color(ColorUtils.LABToColor(l, lab[1], lab[2])).value.toLong()
    }

    @JvmField val a = tone(android.R.color.system_neutral2_0)
    @JvmField val b = lightness(android.R.color.system_neutral2_50, 98.0)
    @JvmField val c = lightness(android.R.color.system_neutral2_50, 96.0)
    @JvmField val d = tone(android.R.color.system_neutral2_50)
    @JvmField val e = lightness(android.R.color.system_neutral2_100, 94.0)
    @JvmField val f = lightness(android.R.color.system_neutral2_100, 92.0)
    @JvmField val g = tone(android.R.color.system_neutral2_100)
    @JvmField val h = lightness(android.R.color.system_neutral2_200, 87.0)
    @JvmField val i = tone(android.R.color.system_neutral2_200)
    @JvmField val j = tone(android.R.color.system_neutral2_400)
    @JvmField val k = tone(android.R.color.system_neutral2_500)
    @JvmField val l = tone(android.R.color.system_neutral2_700)
    @JvmField val m = lightness(android.R.color.system_neutral2_800, 24.0)
    @JvmField val n = lightness(android.R.color.system_neutral2_800, 22.0)
    @JvmField val o = tone(android.R.color.system_neutral2_800)
    @JvmField val p = lightness(android.R.color.system_neutral2_800, 17.0)
    @JvmField val q = lightness(android.R.color.system_neutral2_900, 12.0)
    @JvmField val r = tone(android.R.color.system_neutral2_900)
    @JvmField val s = lightness(android.R.color.system_neutral2_900, 6.0)
    @JvmField val t = lightness(android.R.color.system_neutral2_900, 4.0)
    @JvmField val u = tone(android.R.color.system_neutral2_1000)
    @JvmField val v = tone(android.R.color.system_accent1_0)
    @JvmField val w = tone(android.R.color.system_accent1_100)
    @JvmField val x = tone(android.R.color.system_accent1_200)
    @JvmField val y = tone(android.R.color.system_accent1_600)
    @JvmField val z = tone(android.R.color.system_accent1_700)
    @JvmField val A = tone(android.R.color.system_accent1_800)
    @JvmField val B = tone(android.R.color.system_accent1_900)
    @JvmField val C = tone(android.R.color.system_accent2_0)
    @JvmField val D = tone(android.R.color.system_accent2_100)
    @JvmField val E = tone(android.R.color.system_accent2_200)
    @JvmField val F = tone(android.R.color.system_accent2_600)
    @JvmField val G = tone(android.R.color.system_accent2_700)
    @JvmField val H = tone(android.R.color.system_accent2_800)
    @JvmField val I = tone(android.R.color.system_accent2_900)
    @JvmField val J = tone(android.R.color.system_accent3_0)
    @JvmField val K = tone(android.R.color.system_accent3_100)
    @JvmField val L = tone(android.R.color.system_accent3_200)
    @JvmField val M = tone(android.R.color.system_accent3_600)
    @JvmField val N = tone(android.R.color.system_accent3_700)
    @JvmField val O = tone(android.R.color.system_accent3_800)
    @JvmField val P = tone(android.R.color.system_accent3_900)
}
