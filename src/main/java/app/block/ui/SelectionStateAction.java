package app.block.ui;

import W.X_2;

import java.util.Collection;

/**
 * kind picks the behaviour: 0 sets false, 1 sets true, 2 reports whether the collection held in
 * state is non-empty, any other value resets the state.
 */
public final class SelectionStateAction implements e8.a_2 {

    public final int kind;

    public final X_2 state;

    public SelectionStateAction(X_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            this.state.setValue(Boolean.FALSE);
            return R7.p_2.a;
        } else if (i == 1) {
            this.state.setValue(Boolean.TRUE);
            return R7.p_2.a;
        } else if (i == 2) {
            // Only kind 2 returns a Boolean; the others return the unit result.
            return Boolean.valueOf(!((Collection) this.state.getValue()).isEmpty());
        } else {
            this.state.setValue(S7.x_2.H);
            return R7.p_2.a;
        }
    }
}
