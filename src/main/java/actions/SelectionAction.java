package actions;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import model.ItemKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Selects every item of the collection: the state gets the set of all their ids. defaultSize is
 * the list capacity used when the collection's size is not known.
 */
public final class SelectionAction implements Function0 {
    public final MutableState state;
    public final int defaultSize;
    public final Collection items;

    public SelectionAction(MutableState state, int defaultSize, Collection items) {
        this.state = state;
        this.defaultSize = defaultSize;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.items, this.defaultSize));
        for (Object item : this.items) {
            // Every item must be an ItemKey, or the cast throws and the state keeps its old value.
            ids.add(((ItemKey) item).id);
        }
        // toSet drops duplicate ids; an empty collection sets an empty selection.
        this.state.setValue(CollectionsKt.toSet(ids));
        return Unit.INSTANCE;
    }
}
