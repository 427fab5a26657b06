package app.block.ui;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * kind 0 shows wrapped content only when visible; kind 1 renders the item action for an item with
 * the visible flag.
 */
public final class SwitchableContent implements e8.e_2 {

    public final int kind;

    public final boolean visible;

    public final Object payload;

    public SwitchableContent(ItemKey item, boolean visible) {
        this.kind = 1;
        this.payload = item;
        this.visible = visible;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // The payload's type depends on kind, so each case casts it; the constructor used fixes
        // which cast is valid.
        switch (this.kind) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else if (this.visible) {
                    ((e8.e_2) this.payload).e(composer, 6);
                }
                return R7.p_2.a;
            default:
                W.p_2 composer2 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    // Passes null state and zero flags to the item-action renderer.
                    B1_2.d(null, (ItemKey) this.payload, this.visible, composer2, 0);
                } else {
                    composer2.O();
                }
                return R7.p_2.a;
        }
    }

    public SwitchableContent(boolean visible, e8.e_2 content) {
        this.kind = 0;
        this.visible = visible;
        this.payload = content;
    }
}
