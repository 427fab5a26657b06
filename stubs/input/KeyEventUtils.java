// Stands in for renamed static helpers of Compose ui-geometry's Offset (Offset(x, y), isSpecified),
// which graphics.geometry calls on packed offsets; Offset(x, y) hands on to the served OffsetKt.
package input;

import androidx.compose.ui.geometry.OffsetKt;

public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    /** Packs x into the upper and y into the lower 32 bits. */
    public static long offsetOf(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** An unspecified offset has NaN for both coordinates. */
    public static boolean isSpecified(long packed) {
        return !(Float.isNaN(Float.intBitsToFloat((int) (packed >> 32)))
                && Float.isNaN(Float.intBitsToFloat((int) packed)));
    }
}
