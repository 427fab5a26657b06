package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import androidx.appcompat.widget.SwitchCompat;
import app.dialer.actions.AppConfigs;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The dashboard's "callsetting" action opens the settings; each switch stores what the call screens read. */
    @Test
    public void callSettingActionOpensSwitchesThatStoreTheCallPrefs() {
        Intent intent = new Intent("com.rendanex.myphotodialer.dialcolor.callsetting")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SettingsActivity.class.getName(), target.activityInfo.name);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SharedPreferences prefs = AppConfigs.preferences(activity).prefs;
        SwitchCompat vibration = activity.findViewById(R.id.settings_dialpad_vibration);
        SwitchCompat swipe = activity.findViewById(R.id.settings_disable_swipe_to_answer);
        assertTrue(vibration.isChecked());
        assertFalse(swipe.isChecked());

        vibration.performClick();
        swipe.performClick();
        assertFalse(prefs.getBoolean("dialpad_vibration", true));
        assertTrue(prefs.getBoolean("disable_swipe_to_answer", false));

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.settings_dialpad_vibration)).isChecked());
    }
}
