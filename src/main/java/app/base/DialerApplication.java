package app.base;

/**
 * The application that the manifest names; BaseApplication does the work.
 */
public final class DialerApplication extends BaseApplication {
}
