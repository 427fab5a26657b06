// Stands in for a renamed static holder of Compose ui-geometry (toStringAsFixed), which the
// geometry copies in graphics.geometry call in their toString methods; hands on to the served one.
package app.security;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class FloatText {
    private FloatText() {
    }

    /** The value with one decimal, as the geometry types print it, such as 1.5 or 3.0. */
    public static String toFixed(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}
