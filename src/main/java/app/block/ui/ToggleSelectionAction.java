/*
 * Flips one item's id in or out of a shared selection set on each invoke. The direction comes from
 * a flag captured at construction, not from the set's current contents.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import model.ItemKey;

import java.util.Set;

public final class ToggleSelectionAction implements Function0 {

    public final boolean selected;

    public final MutableState selection;

    public final ItemKey item;

    public ToggleSelectionAction(boolean selected, MutableState selection, ItemKey item) {
        this.selected = selected;
        this.selection = selection;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The set stores ids, not item objects, so membership is by id.
        long id = item.id;
        if (selected) {
            // The flag holds the current state, so a selected item is unselected.
            selection.setValue(kotlin.collections.SetsKt.minus((Set) selection.getValue(), id));
        } else {
            // plus returns a new set, and assigning it to the state notifies observers; if the id
            // is already present, the new set has the same contents.
            selection.setValue(kotlin.collections.SetsKt.plus((Set) selection.getValue(), id));
        }
        return Unit.INSTANCE;
    }
}
