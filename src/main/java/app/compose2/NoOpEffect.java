/*
 * DisposableEffectResult whose dispose only copies the stored index into a local, so disposing it
 * changes no state.
 */
package app.compose2;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpEffect implements DisposableEffectResult {
    public final int index;

    public NoOpEffect(int index) {
        this.index = index;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond() {
    }

    @Override
    public final void dispose() {
        int index = this.index;
    }
}
