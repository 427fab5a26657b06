/*
 * Performs one of four operations on a shared state, chosen by an integer kind fixed at
 * construction.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import java.util.Collection;

public final class SelectionStateAction implements Function0 {

    public final int kind;

    public final MutableState state;

    public SelectionStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets false, kind 1 sets true, kind 2 only reports whether the state is non-empty,
        // and any other kind clears it to an empty set.
        int i = this.kind;
        if (i == 0) {
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        } else if (i == 1) {
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        } else if (i == 2) {
            // For kind 2 the state must hold a Collection, and nothing is written.
            return Boolean.valueOf(!((Collection) this.state.getValue()).isEmpty());
        } else {
            // Negative kinds land here too.
            this.state.setValue(kotlin.collections.SetsKt.emptySet());
            return Unit.INSTANCE;
        }
    }
}
