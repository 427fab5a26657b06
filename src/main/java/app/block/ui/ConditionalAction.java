package app.block.ui;

/**
 * Runs timer when timeoutMs still equals initialTimeMs, otherwise runs endAudioRef.
 */
public final class ConditionalAction implements e8.a_2 {

    public final int timeoutMs;

    public final int initialTimeMs;

    public final e8.a_2 timer;

    public final e8.a_2 endAudioRef;

    public ConditionalAction(int timeoutMs, int initialTimeMs, e8.a_2 timer, e8.a_2 endAudioRef) {
        this.timeoutMs = timeoutMs;
        this.initialTimeMs = initialTimeMs;
        this.timer = timer;
        this.endAudioRef = endAudioRef;
    }

    @Override
    public final Object invoke() {
        // Exact equality decides the branch; any difference, larger or smaller, takes the second
        // branch.
        if (this.timeoutMs == this.initialTimeMs) {
            this.timer.invoke();
        } else {
            this.endAudioRef.invoke();
        }
        return R7.p_2.a;
    }
}
