package app.compose2;

import T.u_2;

import W.p_2;

/**
 * Shared stateless instance returning fixed values.
 */
public final class ThemeDefaults implements u_2 {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();

    @Override
    public final long a(p_2 composer) {
        // Each value is produced inside a composer group opened by U with its own key and closed
        // by q(false); the two calls must stay paired.
        composer.U(-1502876250);
        long color = p0.u_2.i;
        composer.q(false);
        return color;
    }

    @Override
    public final T.g_2 b(p_2 composer) {
        composer.U(-872105301);
        // All four values are zero.
        T.g_2 values = new T.g_2(0f, 0f, 0f, 0f);
        composer.q(false);
        return values;
    }
}
