/*
 * Builds, once, the Material 3 Shapes that AppTheme passes along with its color scheme.
 */
package theme;

import androidx.compose.material3.Shapes;

public abstract class ThemeShapes {
    public static final Shapes shapes;

    static {
        float corner = 16;
        shapes = new Shapes(L.e_2.a(corner), L.e_2.a(8), L.e_2.a(12), L.e_2.a(corner), L.e_2.a(24));
    }
}
