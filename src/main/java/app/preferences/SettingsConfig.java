package app.preferences;

/**
 * The settings configuration that SettingsLoader, PollLoader and a_2.e keep across their
 * suspensions (the state objects of app.data hold it); the first commit reads no member of it.
 */
public final class SettingsConfig {
}
