/*
 * Robolectric test of exporting blocked numbers. It registers the blocked-number content provider
 * and seeds it with two numbers, then opens the management screen from settings. It goes through
 * the overflow menu and the file name dialog, answers the resulting create-document request with a
 * temporary file, and waits until that file holds the numbers joined by a comma.
 */
package org.priroto.commons.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.priroto.commons.activities.ComposeNodes.click;
import static org.priroto.commons.activities.ComposeNodes.find;
import static org.priroto.commons.activities.ComposeNodes.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.SettingsActivityTest;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Exporting the blocked numbers from their screen. */
@RunWith(RobolectricTestRunner.class)
public class ExportBlockedNumbersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before the screen opens, since only recomposers created afterwards pick up the
        // policy.
        ComposeNodes.stopInfiniteAnimations();
        // Registers the provider under the contract's authority, so the resolver inserts below and
        // the screen's reads both reach it.
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }

    /** Export names the file in its dialog, then writes the blocked numbers to the document picked. */
    @Test
    public void exportsBlockedNumbersToTheChosenDocument() throws Exception {
        for (String number : new String[] {"111", "222"}) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
            app.getContentResolver().insert(BlockedNumbers.CONTENT_URI, values);
        }
        Activity activity = SettingsActivityTest.openFromSettings(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        // The list loads asynchronously; once the last seeded number shows, both rows are present.
        waitUntil(() -> find("222") != null);

        click("More options");
        click("Export blocked numbers");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.export_blocked_numbers_filename);
        // Only the fixed prefix of the suggested name is checked.
        assertTrue(name.getText().toString().startsWith("blocked_numbers_"));
        name.setText("mine");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The name typed into the dialog comes back as the document title with ".txt" appended:
        // "mine" becomes "mine.txt".
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("mine.txt", create.getStringExtra(Intent.EXTRA_TITLE));
        File file = File.createTempFile("export", ".txt");
        // Answering with a file: URI sends the export's write into a real temporary file that the
        // test can read back.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The write may finish later, so the file is polled; a read that throws counts as not done
        // yet.
        waitUntil(() -> {
            try {
                return Files.readString(file.toPath()).equals("111,222");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
