package app.preview2;

import android.app.Activity;

import com.rendanex.model.Config;

import dialog.DialogListener;

/**
 * Stores theme 2 for light or 1 for dark, then recreates the activity so the new theme takes
 * effect.
 */
public final class ThemeSelectionCallback implements DialogListener {
    public final Activity activity;

    public ThemeSelectionCallback(Activity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void applyLightTheme() {
        Config.Companion.getConfig().applyTheme(Config.THEME_LIGHT);
        activity.recreate();
    }

    @Override
    public final void applyDarkTheme() {
        Config.Companion.getConfig().applyTheme(Config.THEME_DARK);
        activity.recreate();
    }
}
