/*
 * Robolectric tests of the settings screen, plus two helpers that other test classes call. open
 * builds SettingsActivity from the "callsetting" action. openFromSettings clicks a row, checks
 * which screen it started and builds that screen from the captured intent. The tests cover
 * switches that store their state, call-log import through the shared file picker dialog using
 * FilePickerDialogTest's find, waitFor and enter helpers, and the app lock set up with a PIN or a
 * pattern. Files and preferences written in one step are read back in later steps of the same
 * test.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.priroto.commons.activities.FilePickerDialogTest.enter;
import static org.priroto.commons.activities.FilePickerDialogTest.find;
import static org.priroto.commons.activities.FilePickerDialogTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Environment;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import app.dialer.actions.AppConfigs;
import com.andrognito.patternlockview.PatternLockView;
import com.android.providers.contacts.ContactsProvider2;
import com.google.android.material.tabs.TabLayout;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testing.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The settings screen as the dashboard's call settings button opens it (action "callsetting"). */
    public static SettingsActivity open() {
        // setPackage keeps resolution of the implicit action inside this app.
        Intent intent = new Intent("com.rendanex.myphotodialer.dialcolor.callsetting")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** The screen that the settings row [row] starts, built from the intent it sent. */
    public static <T extends Activity> T openFromSettings(int row, Class<T> screen) {
        SettingsActivity settings = open();
        settings.findViewById(row).performClick();
        // getNextStartedActivity takes the intent the row click sent; the class-name check makes a
        // wrong target fail here rather than in the caller.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes along any extras the row put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The dashboard's "callsetting" action opens the settings; each switch stores what the call screens read. */
    @Test
    public void callSettingActionOpensSwitchesThatStoreTheCallPrefs() {
        Intent intent = new Intent("com.rendanex.myphotodialer.dialcolor.callsetting")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager proves the manifest routes the action to
        // SettingsActivity, which building the activity directly would not.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SettingsActivity.class.getName(), target.activityInfo.name);

        SettingsActivity activity = open();
        SharedPreferences prefs = AppConfigs.preferences(activity).prefs;
        SwitchCompat vibration = activity.findViewById(R.id.settings_dialpad_vibration);
        SwitchCompat swipe = activity.findViewById(R.id.settings_disable_swipe_to_answer);
        assertTrue(vibration.isChecked());
        assertFalse(swipe.isChecked());

        vibration.performClick();
        swipe.performClick();
        // The defaults passed here are the opposite of the expected values, so a key that was
        // never written fails the assertion.
        assertFalse(prefs.getBoolean("dialpad_vibration", true));
        assertTrue(prefs.getBoolean("disable_swipe_to_answer", false));

        // A new instance reads the stored switch state back.
        SettingsActivity reopened = open();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.settings_dialpad_vibration)).isChecked());
    }

    /** Import: a file of the export's format, picked inside a folder, goes into the call log; a file without calls says so. */
    @Test
    public void importWritesThePickedFilesCallsIntoTheCallLog() throws Exception {
        // The provider also hosts call_log, so rows the import writes can be queried below.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        File folder = new File(Environment.getExternalStorageDirectory(), "Backups");
        // mkdirs returns false for an existing folder, so this assertion needs fresh storage.
        assertTrue(folder.mkdirs());
        // One call record whose type 2 is CallLog.Calls.OUTGOING_TYPE; the five fields are
        // compared again after import.
        Files.writeString(new File(folder, "calls.json").toPath(),
                "[{\"number\":\"5550101\",\"name\":\"Zoe\",\"date\":1000,\"duration\":61,\"type\":2}]");
        // An empty array, which drives the no-entries path.
        Files.writeString(new File(folder, "none.json").toPath(), "[]");
        SettingsActivity settings = open();

        settings.findViewById(R.id.settings_import_calls).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Folders are listed with a trailing slash; waitFor finds an entry by its text.
        waitFor(picker, "Backups/").performClick();
        waitFor(picker, "calls.json").performClick();
        // The import finishes off the click, so the test waits until the success toast appears.
        MainLooper.waitFor(200, () -> "Importing successful".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor calls = settings.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertTrue(calls.moveToFirst());
            // The five columns are joined into one string so that a mismatch shows all of them at
            // once.
            assertEquals("5550101 Zoe 1000 61 2", calls.getString(calls.getColumnIndex("number")) + " "
                    + calls.getString(calls.getColumnIndex("name")) + " " + calls.getLong(calls.getColumnIndex("date")) + " "
                    + calls.getInt(calls.getColumnIndex("duration")) + " " + calls.getInt(calls.getColumnIndex("type")));
        }

        // The second import only checks the toast; the row from the first import stays in the call
        // log.
        settings.findViewById(R.id.settings_import_calls).performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        waitFor(picker, "Backups/").performClick();
        waitFor(picker, "none.json").performClick();
        MainLooper.waitFor(200, () -> "No entries for importing have been found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The app lock: the switch sets a PIN in the lock prompt; the file picker then asks for it before it shows hidden items. */
    @Test
    public void passwordProtectionSetInSettingsGuardsHiddenItems() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // A visible folder and a dot-prefixed one, which the picker should list only after
        // unlocking.
        assertTrue(new File(storage, "Music").mkdirs() && new File(storage, ".private").mkdirs());
        SettingsActivity settings = open();
        SwitchCompat protection = settings.findViewById(R.id.settings_password_protection);
        // Turning the switch on opens the setup dialog; the switch stays off until a lock is
        // entered, as the check below shows.
        protection.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog setup = (AlertDialog) ShadowDialog.getLatestDialog();
        TabLayout tabs = (TabLayout) find(setup.getWindow().getDecorView(), v -> v instanceof TabLayout);
        assertEquals(3, tabs.getTabCount());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // the PIN tab
        assertFalse(protection.isChecked());
        enter(setup, "1234");
        assertTrue(protection.isChecked());
        // protection_type 1 marks a PIN, while the pattern test finds 0.
        assertEquals(1, settings.getSharedPreferences("Prefs", 0).getInt("protection_type", 0));

        // The import row is used here only to open the file picker.
        settings.findViewById(R.id.settings_import_calls).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(waitFor(picker, "Music/"));
        picker.findViewById(R.id.filepicker_fab_show_hidden).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        TabLayout lockTabs = (TabLayout) find(lock.getWindow().getDecorView(), v -> v instanceof TabLayout);
        // The unlock prompt offers only the kind that was set up: one tab, PIN.
        assertEquals(1, lockTabs.getTabCount());
        assertEquals("PIN", lockTabs.getTabAt(0).getText().toString());
        enter(lock, "0000");
        assertTrue(lock.isShowing());
        // A wrong PIN keeps the prompt open and the hidden folder unlisted; find looks once and
        // does not wait.
        assertNull(find(picker.getWindow().getDecorView(), ".private"));
        enter(lock, "1234");
        assertFalse(lock.isShowing());
        // After the right PIN closes the prompt, the hidden folder shows up.
        assertNotNull(waitFor(picker, ".private/"));
    }

    /** Draws the top row of the pattern grid on the prompt's pattern view. */
    private static void drawTopRow(AlertDialog prompt) {
        View lock = find(prompt.getWindow().getDecorView(), v -> v instanceof PatternLockView);
        // Treating the view as a three-by-three grid, height/6 is the middle of the top row, and
        // width/6, width/2 and 5×width/6 are the middles of its columns; for a 300 by 300 view the
        // touches are at (50,50), (150,50) and (250,50).
        float y = lock.getHeight() / 6f;
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, lock.getWidth() / 6f, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, lock.getWidth() / 2f, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, lock.getWidth() * 5 / 6f, y, 0));
        // Idling runs whatever the view posts once the gesture ends.
        ShadowLooper.idleMainLooper();
    }

    /** A pattern drawn twice turns the lock on; turning it off shows only the pattern tab, which wants that pattern. */
    @Test
    public void patternSetInSettingsIsAskedToTurnTheLockOff() {
        SettingsActivity settings = open();
        SwitchCompat protection = settings.findViewById(R.id.settings_password_protection);
        protection.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog setup = (AlertDialog) ShadowDialog.getLatestDialog();
        drawTopRow(setup);
        // The first drawing is only recorded; the prompt asks for it again.
        assertNotNull(find(setup.getWindow().getDecorView(), "Draw the pattern again"));
        drawTopRow(setup);
        assertTrue(protection.isChecked());
        // 0 marks a pattern; the default of 1 makes an unwritten key fail.
        assertEquals(0, settings.getSharedPreferences("Prefs", 0).getInt("protection_type", 1));

        // Turning the lock off asks for the current lock, shown as a single Pattern tab.
        protection.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TabLayout tabs = (TabLayout) find(confirm.getWindow().getDecorView(), v -> v instanceof TabLayout);
        assertEquals("Pattern", tabs.getTabAt(0).getText().toString());
        assertEquals(1, tabs.getTabCount());
        drawTopRow(confirm);
        assertFalse(protection.isChecked());
        // The default of true makes a key that was never written fail the check.
        assertFalse(settings.getSharedPreferences("Prefs", 0).getBoolean("password_protection", true));
    }
}
