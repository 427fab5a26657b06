/*
 * Runs exactly one of two stored callbacks when invoked, chosen by comparing two integers fixed at
 * construction, then returns Unit.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalAction implements Function0 {

    public final int timeoutMs;

    public final int initialTimeMs;

    public final Function0 timer;

    public final Function0 endAudioRef;

    public ConditionalAction(int timeoutMs, int initialTimeMs, Function0 timer, Function0 endAudioRef) {
        this.timeoutMs = timeoutMs;
        this.initialTimeMs = initialTimeMs;
        this.timer = timer;
        this.endAudioRef = endAudioRef;
    }

    @Override
    public final Object invoke() {
        // Plain equality: with timeoutMs 5000 and initialTimeMs 5000 only timer runs, while 5000
        // against 3000 runs only endAudioRef.
        if (this.timeoutMs == this.initialTimeMs) {
            this.timer.invoke();
        } else {
            this.endAudioRef.invoke();
        }
        return Unit.INSTANCE;
    }
}
