package app.block.ui;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Forwards the list-item state, item, two callbacks and the loading flag to the list-item
 * renderer.
 */
public final class ListItemContent implements e8.e_2 {

    public final i0.p_2 state;

    public final ItemKey item;

    public final e8.c_2 details;

    public final e8.c_2 isLoading;

    public final boolean loading;

    public ListItemContent(i0.p_2 state, ItemKey item, e8.c_2 details, e8.c_2 isLoading, boolean loading, int changed) {
        this.state = state;
        this.item = item;
        this.details = details;
        this.isLoading = isLoading;
        this.loading = loading;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Change flags are fixed rather than taken from the caller's value.
        int updateChangedFlags = W.d_2.U(1);
        B1_2.b(this.state, this.item, this.details, this.isLoading, this.loading, composer, updateChangedFlags);
        return R7.p_2.a;
    }
}
