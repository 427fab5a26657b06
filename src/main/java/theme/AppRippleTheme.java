/*
 * Supplies ripple values: a returns ThemeColors.rippleColor when t_2.t reports true, and otherwise
 * the a field of the value read from b0_2.a; b always returns the shared alpha.
 */
package theme;

import K2.t_2;

import T.u_2;

import U.b0_2;

import W.p_2;

public final class AppRippleTheme implements u_2 {
    public static final AppRippleTheme instance = new AppRippleTheme();

    public static final T.g_2 alpha = new T.g_2(0.16f, 0.12f, 0.08f, 0.12f);

    @Override
    public final long a(p_2 composer) {
        composer.U(-734272579);
        long color = t_2.t(composer) ? ThemeColors.rippleColor : ((p0.u_2) composer.k(b0_2.a)).a;
        composer.q(false);
        return color;
    }

    @Override
    public final T.g_2 b(p_2 composer) {
        composer.U(1201893848);
        T.g_2 rippleAlpha = alpha;
        composer.q(false);
        return rippleAlpha;
    }
}
