package app.block.ui;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Holds every argument for the details renderer and passes them through unchanged when invoked.
 */
public final class DetailsContent implements e8.e_2 {

    public final e8.a_2 header;

    public final e8.a_2 title;

    public final e8.a_2 titleB;

    public final e8.a_2 subtitle;

    public final e8.a_2 leading;

    public final boolean trailing;

    public final boolean action;

    public final boolean actions;

    public final e8.c_2 details;

    public final boolean divider;

    public final e8.c_2 isDirectional;

    public final o8.b_2 items;

    public final e8.c_2 isEnabled;

    public final e8.c_2 isLoading;

    public final e8.c_2 isPast;

    public DetailsContent(e8.a_2 header, e8.a_2 title, e8.a_2 titleB, e8.a_2 subtitle, e8.a_2 leading, boolean trailing, boolean action, boolean actions, e8.c_2 details, boolean divider, e8.c_2 isDirectional, o8.b_2 items, e8.c_2 isEnabled, e8.c_2 isLoading, e8.c_2 isPast, int changed) {
        this.header = header;
        this.title = title;
        this.titleB = titleB;
        this.subtitle = subtitle;
        this.leading = leading;
        this.trailing = trailing;
        this.action = action;
        this.actions = actions;
        this.details = details;
        this.divider = divider;
        this.isDirectional = isDirectional;
        this.items = items;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isPast = isPast;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        Number number = (Number) obj2;
        number.intValue();
        // The constant given to U is fixed for this call site and does not depend on the incoming
        // changed value, which is ignored.
        int updateChangedFlags = W.d_2.U(196609);
        // Arguments must stay in this order because the renderer takes them positionally, and
        // several share the same type, so a swap would still compile.
        B1_2.g(this.header, this.title, this.titleB, this.subtitle, this.leading, this.trailing, this.action, this.actions, this.details, this.divider, this.isDirectional, this.items, this.isEnabled, this.isLoading, this.isPast, composer, updateChangedFlags);
        return R7.p_2.a;
    }
}
