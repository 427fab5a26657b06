package app.block.ui;

/**
 * Callback whose a() does nothing.
 */
public final class EmptyCallback implements W.E_2 {

    @Override
    public final void a() {
    }
}
