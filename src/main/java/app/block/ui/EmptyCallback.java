package app.block.ui;

/**
 * Callback whose dispose() does nothing.
 */
public final class EmptyCallback implements androidx.compose.runtime.DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
