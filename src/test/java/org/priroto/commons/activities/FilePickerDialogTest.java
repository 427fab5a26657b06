/*
 * Robolectric tests of the export dialog's folder picker and of the PIN prompt that guards showing
 * hidden folders. Before each test, openExportDialog creates a visible folder and a dot-prefixed
 * folder in external storage, builds the management activity and brings up the export dialog.
 * openPicker then opens the picker from that dialog and polls until its list shows the visible
 * folder. Views are located by walking a dialog window's view tree with the public static find
 * helpers. The lock test writes the app lock settings into the "Prefs" preferences before pressing
 * the show-hidden button, so the prompt sees them.
 */
package org.priroto.commons.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The export dialog's folder picker and its app lock's lockout (the lock itself: SettingsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class FilePickerDialogTest {
    private ManageBlockedNumbersActivity activity;
    private AlertDialog export;
    private File storage;

    @Before
    public void openExportDialog() {
        ComposeNodes.stopInfiniteAnimations();
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        storage = Environment.getExternalStorageDirectory();
        // mkdirs returns false for a folder that already exists, so this fails unless storage
        // starts empty; the dot-prefixed folder is needed for the hidden-folder check.
        assertTrue(new File(storage, "Music").mkdirs() && new File(storage, ".private").mkdirs());
        // setup() takes the activity through create, start and resume before the export is
        // triggered.
        activity = Robolectric.buildActivity(ManageBlockedNumbersActivity.class).setup().get();
        // Before Android 10 the export asks for the write permission first; granted, its dialog offers a folder.
        new Y8.b_2(activity, 2).apply2(true);
        // The dialog shown last at this point is the export dialog.
        export = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private AlertDialog openPicker() throws Exception {
        // Clicking the folder label opens the picker as a new, later dialog, which is why
        // getLatestDialog returns it.
        export.findViewById(R.id.export_blocked_numbers_folder).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(waitFor(picker, "Music/"));
        return picker;
    }

    /** The picker's row whose text starts so, once the list (read off the main thread) shows it. */
    public static TextView waitFor(AlertDialog dialog, String start) throws Exception {
        // Up to 100 rounds of idling plus a 20 ms sleep, about two real seconds, then null for the
        // caller to assert on.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView row = find(dialog.getWindow().getDecorView(), start);
            if (row != null) return row;
            Thread.sleep(20);
        }
        return null;
    }

    public static TextView find(View view, String start) {
        // A prefix match, so "Music/" finds the row that shows the folder name followed by a
        // slash.
        return (TextView) find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(start));
    }

    public static View find(View view, Predicate<View> test) {
        // Pre-order: the view is tested before its children, and the first hit in child order is
        // returned.
        if (test.test(view)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** A folder opened in the picker and confirmed becomes the export's folder, kept for the next export. */
    @Test
    public void pickedFolderBecomesTheExportFolder() throws Exception {
        AlertDialog picker = openPicker();
        // With hidden items off, the dot-prefixed folder is not listed.
        assertNull(find(picker.getWindow().getDecorView(), ".private"));
        find(picker.getWindow().getDecorView(), "Music/").performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        TextView folder = export.findViewById(R.id.export_blocked_numbers_folder);
        // The shown path swaps the storage root for the internal storage label: the storage root
        // plus "/Music" shows as that label followed by "/Music".
        assertEquals(activity.getString(R.string.internal) + "/Music", folder.getText().toString());

        export.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored value is the full file path, not the label shown in the dialog.
        assertEquals(new File(storage, "Music").getPath(),
                activity.getSharedPreferences("Prefs", 0).getString("last_blocked_numbers_export_path", null));
    }

    /** The app lock is on (PIN 1234): the picker's show-hidden button asks for the PIN first. */
    private AlertDialog openLock(AlertDialog picker) {
        activity.getSharedPreferences("Prefs", 0).edit().putBoolean("password_protection", true)
                .putString("password_hash", "71ceddff7fc4286cdf212bf7ab9999159637f2c2") // SHA-1 of 1234
                .putInt("protection_type", 1).apply();
        picker.findViewById(R.id.filepicker_fab_show_hidden).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void enter(AlertDialog lock, String pin) {
        ((EditText) find(lock.getWindow().getDecorView(), v -> v instanceof EditText)).setText(pin);
        lock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Three wrong PINs lock the prompt, with the seconds left shown, until the lock time is over. */
    @Test
    public void threeWrongPinsLockThePromptForAWhile() throws Exception {
        AlertDialog lock = openLock(openPicker());
        // Each wrong entry counts as one failed attempt; the third one starts the lockout.
        for (int i = 0; i < 3; i++) enter(lock, "0000");
        assertFalse(lock.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        TextView message = lock.findViewById(android.R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        // The message carries the lockout length in seconds, here 30.
        assertEquals(activity.getString(R.string.too_many_attempts, 30), message.getText().toString());

        // 31 virtual seconds is one more than the 30-second lockout, so the re-enabling is already
        // due when the looper is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(lock.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // After the lockout, the right PIN closes the prompt.
        enter(lock, "1234");
        assertFalse(lock.isShowing());
    }
}
