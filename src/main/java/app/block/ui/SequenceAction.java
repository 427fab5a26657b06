package app.block.ui;

/**
 * Invokes recorder then recordingCall; both kinds currently do the same thing in the same order.
 */
public final class SequenceAction implements e8.a_2 {

    public final int kind;

    public final e8.a_2 recorder;

    public final e8.a_2 recordingCall;

    public SequenceAction(e8.a_2 recorder, e8.a_2 recordingCall, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.recordingCall = recordingCall;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.recorder.invoke();
                this.recordingCall.invoke();
                return R7.p_2.a;
            default:
                this.recorder.invoke();
                this.recordingCall.invoke();
                return R7.p_2.a;
        }
    }
}
