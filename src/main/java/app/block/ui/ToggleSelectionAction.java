package app.block.ui;

import W.X_2;

import model.ItemKey;

import java.util.Set;

/**
 * Adds or removes one item's id depending on the selected flag captured at construction.
 */
public final class ToggleSelectionAction implements e8.a_2 {

    public final boolean selected;

    public final X_2 selection;

    public final ItemKey item;

    public ToggleSelectionAction(boolean selected, X_2 selection, ItemKey item) {
        this.selected = selected;
        this.selection = selection;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        long id = item.id;
        if (selected) {
            // The flag holds the new state to apply, not the current one.
            selection.setValue(S7.E_2.M((Set) selection.getValue(), id));
        } else {
            selection.setValue(S7.E_2.O((Set) selection.getValue(), id));
        }
        return R7.p_2.a;
    }
}
