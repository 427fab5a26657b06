// Hands on, under its shrunk name, to material3's darkColorScheme (b) and lightColorScheme (e) as shrunk
// code calls them: the 32 colours are the builders' parameters less the four error colours, packed; a set
// bit of the two masks (bit i for parameter i of the full list of 36) takes the builder's default.
package U

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object X_2 {
    @JvmStatic
    fun b(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long,
        c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long,
        c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long,
        c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long,
        mask: Int, mask2: Int
    ): ColorScheme = scheme(
        true,
        longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15,
            c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31),
        mask, mask2
    )

    @JvmStatic
    fun e(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long,
        c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long,
        c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long,
        c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long,
        mask: Int, mask2: Int
    ): ColorScheme = scheme(
        false,
        longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15,
            c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31),
        mask, mask2
    )

    private fun scheme(dark: Boolean, given: LongArray, mask: Int, mask2: Int): ColorScheme {
        val base = if (dark) darkColorScheme() else lightColorScheme()
        // The builders' parameters in order: 22 to inverseOnSurface, 4 error colours, 10 from outline on.
        val c = mutableListOf(
            base.primary, base.onPrimary, base.primaryContainer, base.onPrimaryContainer, base.inversePrimary,
            base.secondary, base.onSecondary, base.secondaryContainer, base.onSecondaryContainer,
            base.tertiary, base.onTertiary, base.tertiaryContainer, base.onTertiaryContainer,
            base.background, base.onBackground, base.surface, base.onSurface, base.surfaceVariant,
            base.onSurfaceVariant, base.surfaceTint, base.inverseSurface, base.inverseOnSurface,
            base.error, base.onError, base.errorContainer, base.onErrorContainer,
            base.outline, base.outlineVariant, base.scrim, base.surfaceBright, base.surfaceContainer,
            base.surfaceContainerHigh, base.surfaceContainerHighest, base.surfaceContainerLow,
            base.surfaceContainerLowest, base.surfaceDim
        )
        for (index in given.indices) {
            // Given colours 22 to 31 land four slots later, past the error colours, so error,
            // onError, errorContainer and onErrorContainer always keep the base scheme's values
            // here, though the library's builders accept them. For example, given index 22 fills
            // slot 26 (outline) and its default flag is bit 26 of mask, while index 31 fills slot
            // 35 (surfaceDim) and is tested by bit 3 of mask2.
            val slot = if (index < 22) index else index + 4
            val defaulted = if (slot < 32) (mask shr slot) and 1 else (mask2 shr (slot - 32)) and 1
            if (defaulted == 0) {
                c[slot] = Color(given[index].toULong())
            }
        }
        // surfaceTint defaults to the primary colour.
        if ((mask shr 19) and 1 != 0) {
            c[19] = c[0]
        }
        return if (dark) {
            darkColorScheme(
                primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
                inversePrimary = c[4], secondary = c[5], onSecondary = c[6], secondaryContainer = c[7],
                onSecondaryContainer = c[8], tertiary = c[9], onTertiary = c[10], tertiaryContainer = c[11],
                onTertiaryContainer = c[12], background = c[13], onBackground = c[14], surface = c[15],
                onSurface = c[16], surfaceVariant = c[17], onSurfaceVariant = c[18], surfaceTint = c[19],
                inverseSurface = c[20], inverseOnSurface = c[21], error = c[22], onError = c[23],
                errorContainer = c[24], onErrorContainer = c[25], outline = c[26], outlineVariant = c[27],
                scrim = c[28], surfaceBright = c[29], surfaceContainer = c[30], surfaceContainerHigh = c[31],
                surfaceContainerHighest = c[32], surfaceContainerLow = c[33], surfaceContainerLowest = c[34],
                surfaceDim = c[35]
            )
        } else {
            lightColorScheme(
                primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
                inversePrimary = c[4], secondary = c[5], onSecondary = c[6], secondaryContainer = c[7],
                onSecondaryContainer = c[8], tertiary = c[9], onTertiary = c[10], tertiaryContainer = c[11],
                onTertiaryContainer = c[12], background = c[13], onBackground = c[14], surface = c[15],
                onSurface = c[16], surfaceVariant = c[17], onSurfaceVariant = c[18], surfaceTint = c[19],
                inverseSurface = c[20], inverseOnSurface = c[21], error = c[22], onError = c[23],
                errorContainer = c[24], onErrorContainer = c[25], outline = c[26], outlineVariant = c[27],
                scrim = c[28], surfaceBright = c[29], surfaceContainer = c[30], surfaceContainerHigh = c[31],
                surfaceContainerHighest = c[32], surfaceContainerLow = c[33], surfaceContainerLowest = c[34],
                surfaceDim = c[35]
            )
        }
    }
}
