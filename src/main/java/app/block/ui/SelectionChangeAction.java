package app.block.ui;

import W.X_2;

import model.ItemKey;

import java.util.Set;

/**
 * kind 0 removes the item's id from a selection state and returns true; any other kind hands the
 * item to a callback.
 */
public final class SelectionChangeAction implements e8.a_2 {

    public final int kind;

    public final ItemKey item;

    public final Object target;

    public SelectionChangeAction(Object target, ItemKey item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // target must be an e8.c_2 for a non-zero kind and an X_2 for kind 0, or the cast fails.
        if (this.kind != 0) {
            ((e8.c_2) this.target).h(this.item);
            return R7.p_2.a;
        }
        X_2 mutableState = (X_2) this.target;
        mutableState.setValue(S7.E_2.O((Set) mutableState.getValue(), this.item.id));
        return Boolean.TRUE;
    }
}
