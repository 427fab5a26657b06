package app.preview2;

import android.app.Activity;

import com.rendanex.model.Config;

import dialog.DialogListener;

/**
 * Stores theme 1 for light or 2 for dark, then recreates the activity so the new theme takes
 * effect.
 */
public final class ThemeSelectionCallback implements DialogListener {
    public final Activity activity;

    public ThemeSelectionCallback(Activity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void applyLightTheme() {
        Config.Companion.getConfig().applyTheme(1);
        activity.recreate();
    }

    @Override
    public final void applyDarkTheme() {
        Config.Companion.getConfig().applyTheme(2);
        activity.recreate();
    }
}
