package permission;

import android.content.SharedPreferences;
import android.view.View;

import app.tags.TaggedHolder;

import com.rendanex.ui.record.CallRecordPermissionActivity;

/**
 * Buttons of the accessibility guide: kind 2 (allow) stores "allow.accessibility" and restarts the
 * screen, which then opens the accessibility settings; kind 0 (ok) and kind 1 (close) close it.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final CallRecordPermissionActivity activity;
    public final int kind;

    public PermissionClickListener(CallRecordPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The flag is stored before the restart, so the new screen reads it and opens the
        // accessibility settings.
        if (kind == 2) {
            ((SharedPreferences) TaggedHolder.getInstance().value).edit()
                    .putBoolean("allow.accessibility", true).apply();
            activity.recreate();
            return;
        }
        // Kinds 0, 1 and any other kind close the screen.
        activity.finish();
    }
}
