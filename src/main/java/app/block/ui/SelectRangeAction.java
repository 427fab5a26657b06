package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;


import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import model.ItemKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends the selection from the first selected item to targetIndex, so the whole span between
 * them ends up selected.
 */
public final class SelectRangeAction implements Function0 {

    public final ImmutableList items;

    public final int targetIndex;

    public final HapticFeedback onSelectionChange;

    public final MutableState selection;

    public SelectRangeAction(ImmutableList items, int targetIndex, HapticFeedback onSelectionChange, MutableState selection) {
        this.items = items;
        this.targetIndex = targetIndex;
        this.onSelectionChange = onSelectionChange;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        // Position of the first selected item in the list, or -1 when it is not there.
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            ItemKey item = (ItemKey) it.next();
            // Compares against the first element of the selection set, so the anchor depends on
            // that set's iteration order; an empty selection is not handled here.
            if (((Number) kotlin.collections.CollectionsKt.first((Iterable) this.selection.getValue())).longValue() == item.id) {
                break;
            }
            i++;
        }
        // When the anchor already sits at targetIndex, or is not in the list, nothing is added and
        // the callback is not fired.
        if (i != -1 && i != this.targetIndex) {
            // Add the ids of every item between the anchor and the target to the selection.
            if (i < this.targetIndex) {
                w0.b_2.a(this.onSelectionChange, 0);
                MutableState mutableState = this.selection;
                Set value = (Set) mutableState.getValue();
                // The sublist end is exclusive, so it runs to targetIndex + 1 for the item at
                // targetIndex itself to be added too.
                ImmutableList range = this.items.subList(i, this.targetIndex + 1);
                ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    ids.add(Long.valueOf(((ItemKey) rangeIterator.next()).id));
                }
                // The state is given a new set rather than mutated, so observers of the state see
                // the change.
                mutableState.setValue(kotlin.collections.SetsKt.plus(value, ids));
            } else {
                w0.b_2.a(this.onSelectionChange, 0);
                MutableState mutableState2 = this.selection;
                Set value = (Set) mutableState2.getValue();
                // Here the anchor's own index is excluded.
                ImmutableList range = this.items.subList(this.targetIndex, i);
                ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    ids.add(Long.valueOf(((ItemKey) rangeIterator.next()).id));
                }
                mutableState2.setValue(kotlin.collections.SetsKt.plus(value, ids));
            }
        }
        return Unit.INSTANCE;
    }
}
