/*
 * Holds the one shared CallUiState instance, reached through INSTANCE.
 */
package app.call;

public final class SessionHolder extends CallUiState {
    public static final SessionHolder INSTANCE = new SessionHolder();
}
