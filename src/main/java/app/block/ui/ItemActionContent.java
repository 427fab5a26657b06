package app.block.ui;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Forwards the captured state, item and selected flag to the item-action renderer.
 */
public final class ItemActionContent implements e8.e_2 {

    public final i0.m_2 state;

    public final ItemKey item;

    public final boolean selected;

    public ItemActionContent(i0.m_2 state, ItemKey item, boolean selected, int changed) {
        this.state = state;
        this.item = item;
        this.selected = selected;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        Number number = (Number) obj2;
        // The incoming changed value is read but not used; fixed flags are passed instead.
        number.intValue();
        int updateChangedFlags = W.d_2.U(1);
        B1_2.d(this.state, this.item, this.selected, composer, updateChangedFlags);
        return R7.p_2.a;
    }
}
