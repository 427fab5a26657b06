package app.preview2;

import com.rendanex.model.Config;
import com.rendanex.ui.caller.CallerPreviewActivity;

import dialog.DialogListener;

/**
 * Stores theme 1 for light or 2 for dark, then recreates the activity so the new theme takes
 * effect.
 */
public final class ThemeSelectionCallback implements DialogListener {
    public final CallerPreviewActivity activity;

    public ThemeSelectionCallback(CallerPreviewActivity callerPreviewActivity) {
        this.activity = callerPreviewActivity;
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
