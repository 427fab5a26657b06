package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import model.ItemKey;

import java.util.Set;

/**
 * kind 0 adds the item's id to a selection state and returns true; any other kind hands the
 * item to a callback.
 */
public final class SelectionChangeAction implements Function0 {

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
        // target must be a Function1 for a non-zero kind and a MutableState for kind 0, or the cast fails.
        if (this.kind != 0) {
            ((Function1) this.target).invoke(this.item);
            return Unit.INSTANCE;
        }
        MutableState mutableState = (MutableState) this.target;
        mutableState.setValue(kotlin.collections.SetsKt.plus((Set) mutableState.getValue(), this.item.id));
        return Boolean.TRUE;
    }
}
