package app.block.ui;

import U.m0_2;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Renders the "more options" label, picking one of two colours by the theme check.
 */
public final class MoreOptionsContent implements e8.e_2 {

    public static final MoreOptionsContent INSTANCE = new MoreOptionsContent();

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // Skips drawing only when the changed bits equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
            m0_2.a(I4.a_2.n(), H5.b_2.v(R.string.more_options, composer), null, K2.t_2.u(composer) ? p0.u_2.e : p0.u_2.b, composer, 0, 4);
        } else {
            composer.O();
        }
        return R7.p_2.a;
    }
}
