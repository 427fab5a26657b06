package app.block.ui;

import U.N0_2;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Carries the panel's layout, timing and callback arguments and passes them to the panel renderer.
 */
public final class PanelContent implements e8.e_2 {

    public final long spacing;

    public final F.k_2 modifier;

    public final e8.a_2 action;

    public final N0_2 shape;

    public final int elevation;

    public final float strokeWidth;

    public final long milliseconds;

    public final e8.a_2 color;

    public final e8.a_2 leading;

    public final e8.a_2 trailing;

    /**
     * spacing and milliseconds are both long, and the e8.a_2 arguments share one type, so swapping
     * them compiles silently; keep the order matching B1_2.h.
     */
    public PanelContent(long spacing, F.k_2 modifier, e8.a_2 action, N0_2 shape, int elevation, float strokeWidth, long milliseconds, e8.a_2 color, e8.a_2 leading, e8.a_2 trailing, int changed) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.action = action;
        this.shape = shape;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.milliseconds = milliseconds;
        this.color = color;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        Number number = (Number) obj2;
        number.intValue();
        int updateChangedFlags = W.d_2.U(1);
        B1_2.h(this.spacing, this.modifier, this.action, this.shape, this.elevation, this.strokeWidth, this.milliseconds, this.color, this.leading, this.trailing, composer, updateChangedFlags);
        return R7.p_2.a;
    }
}
