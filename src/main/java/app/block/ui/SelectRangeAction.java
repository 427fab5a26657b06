package app.block.ui;

import D1.e0_2;

import W.X_2;

import model.ItemKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends the selection from the first selected item to targetIndex, so the whole span between
 * them ends up selected.
 */
public final class SelectRangeAction implements e8.a_2 {

    public final o8.b_2 items;

    public final int targetIndex;

    public final w0.a_2 onSelectionChange;

    public final X_2 selection;

    public SelectRangeAction(o8.b_2 items, int targetIndex, w0.a_2 onSelectionChange, X_2 selection) {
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
            if (((Number) S7.m_2.Q((Iterable) this.selection.getValue())).longValue() == item.id) {
                break;
            }
            i++;
        }
        // When the anchor already sits at targetIndex nothing is added and the callback is not
        // fired.
        if (i != this.targetIndex) {
            // Add the ids of every item between the anchor and the target to the selection.
            if (i < this.targetIndex) {
                ((w0.b_2) this.onSelectionChange).a(0);
                X_2 mutableState = this.selection;
                Set value = (Set) mutableState.getValue();
                // The sublist end is exclusive, so the item at targetIndex itself is not added by
                // this branch.
                o8.a_2 range = this.items.subList(i, this.targetIndex);
                ArrayList ids = new ArrayList<>(S7.o_2.y(range, 10));
                e0_2 rangeIterator = new e0_2(1, range);
                while (rangeIterator.hasNext()) {
                    ids.add(Long.valueOf(((ItemKey) rangeIterator.next()).id));
                }
                // The state is given a new set rather than mutated, so observers of the state see
                // the change.
                mutableState.setValue(S7.E_2.N(value, ids));
            } else {
                ((w0.b_2) this.onSelectionChange).a(0);
                X_2 mutableState2 = this.selection;
                Set value = (Set) mutableState2.getValue();
                // Here the anchor's own index is excluded; if the anchor was not found, i is -1
                // and this range ends before index zero.
                o8.a_2 range = this.items.subList(this.targetIndex, i);
                ArrayList ids = new ArrayList<>(S7.o_2.y(range, 10));
                e0_2 rangeIterator = new e0_2(1, range);
                while (rangeIterator.hasNext()) {
                    ids.add(Long.valueOf(((ItemKey) rangeIterator.next()).id));
                }
                mutableState2.setValue(S7.E_2.N(value, ids));
            }
        }
        return R7.p_2.a;
    }
}
