package app.compose2;

import W.E_2;

/**
 * Effect whose callbacks do nothing; index is only stored and read.
 */
public final class NoOpEffect implements E_2 {
    public final int index;

    public NoOpEffect(int index) {
        this.index = index;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond() {
    }

    @Override
    public final void a() {
        int index = this.index;
    }
}
