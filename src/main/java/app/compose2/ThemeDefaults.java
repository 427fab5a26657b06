package app.compose2;

import T.u_2;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.Composer;

/**
 * Shared stateless instance returning fixed values.
 */
public final class ThemeDefaults implements u_2 {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();

    @Override
    public final long a(Composer composer) {
        // Each value is produced inside a composer group opened by startReplaceGroup with its own key
        // and closed by endReplaceGroup; the two calls must stay paired.
        composer.startReplaceGroup(-1502876250);
        long color = u_2.UNSPECIFIED;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final RippleAlpha b(Composer composer) {
        composer.startReplaceGroup(-872105301);
        // All four values are zero.
        RippleAlpha values = new RippleAlpha(0f, 0f, 0f, 0f);
        composer.endReplaceGroup();
        return values;
    }
}
