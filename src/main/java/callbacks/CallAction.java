package callbacks;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands the current value of the state (the selected ids) to the callback, then runs onAction
 * (which ends the selection).
 */
public final class CallAction implements Function0 {
    /**
     * Receives the value held in state.
     */
    public final Function1 callback;
    public final MutableState state;
    public final Function0 onAction;

    public CallAction(Function1 callback, MutableState state, Function0 onAction) {
        this.callback = callback;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * The value is read and handed on before onAction runs, because ending the selection may reset
     * the state.
     */
    @Override
    public final Object invoke() {
        this.callback.invoke(this.state.getValue());
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
