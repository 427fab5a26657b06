package app.call;

/**
 * Single shared instance.
 */
public final class SessionHolder extends android.support.v4.media.a_2 {
    public static final SessionHolder INSTANCE = new SessionHolder();
}
