/*
 * Builds once, at class load, the default dimensions that AppTheme uses (spacing 2, 4, 8, 12, 16
 * and sizes 24 to 64) and a static composition local whose default comes from a b2.f_2 factory.
 */
package theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeDimensions {
    public static final j9.c_2 defaultDimensions;
    public static final ProvidableCompositionLocal localDimensions;

    static {
        b2.f_2 defaultFactory = new b2.f_2(2);
        j9.b_2 spacing = new j9.b_2(2, 4, 8, 12, 16);
        j9.a_2 sizes = new j9.a_2(24, 32, 40, 56, 64);
        defaultDimensions = new j9.c_2(spacing, sizes);
        localDimensions = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
