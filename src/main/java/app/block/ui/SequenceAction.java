/*
 * Runs recorder and then recordingCall on each invoke and returns Unit.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SequenceAction implements Function0 {

    public final int kind;

    public final Function0 recorder;

    public final Function0 recordingCall;

    public SequenceAction(Function0 recorder, Function0 recordingCall, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.recordingCall = recordingCall;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same two calls in the same order, so kind does not change the
        // behaviour.
        switch (this.kind) {
            case 0:
                // recorder always runs before recordingCall.
                this.recorder.invoke();
                this.recordingCall.invoke();
                return Unit.INSTANCE;
            default:
                this.recorder.invoke();
                this.recordingCall.invoke();
                return Unit.INSTANCE;
        }
    }
}
