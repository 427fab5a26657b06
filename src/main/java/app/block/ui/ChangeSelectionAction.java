/*
 * Runs as a Compose action with no argument, so the selection is read when the action fires, not
 * when it was built.
 */
package app.block.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.ItemKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * kind 0 hands the items of the collection whose ids are selected to the callback, in list order,
 * then runs onAction (which ends the selection).
 */
public final class ChangeSelectionAction implements Function0 {
    public final Function1 callback;
    public final Collection items;
    public final Function0 onAction;
    public final MutableState selection;
    public final int kind;

    public ChangeSelectionAction(Function1 callback, Collection items, Function0 onAction, MutableState selection, int kind) {
        this.callback = callback;
        this.items = items;
        this.onAction = onAction;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The state must hold a Set of ids, which is compared with Set.contains. An empty set
        // hands the callback an empty list, and onAction still runs.
        Set selected = (Set) this.selection.getValue();
        ArrayList<ItemKey> chosen = new ArrayList<>();
        for (Object item : this.items) {
            if (selected.contains(((ItemKey) item).id)) {
                chosen.add((ItemKey) item);
            }
        }
        // The list is handed on before onAction runs, while the state still holds the ids that
        // were selected.
        this.callback.invoke(chosen);
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
