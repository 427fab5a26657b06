package app.preferences;

/**
 * The settings state that SettingsLoader.loadSettings and saveSettings keep across their
 * suspensions; the first commit reads no member of it.
 */
public final class SettingsState {
}
