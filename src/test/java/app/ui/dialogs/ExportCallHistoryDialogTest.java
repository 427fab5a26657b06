/*
 * One Robolectric test of exporting the call log. It registers the contacts provider for the
 * call-log authority, opens the settings screen and inserts a single outgoing call. It then opens
 * the export dialog from the settings row and checks the suggested file name, the rejection of a
 * blank name, and the create-document request. Finally it returns a temp file's URI and reads back
 * the JSON written there.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.SettingsActivity;
import org.priroto.phone.activities.SettingsActivityTest;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testing.MainLooper;

/** Exporting the call history from the settings: the dialog names "<name>.json" (an empty name keeps it open), the call log goes to the document picked. */
@RunWith(RobolectricTestRunner.class)
public class ExportCallHistoryDialogTest {
    @Test
    public void callLogIsWrittenAsJsonToTheNamedDocument() throws Exception {
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        SettingsActivity settings = SettingsActivityTest.open();
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "5550101");
        call.put(CallLog.Calls.CACHED_NAME, "Zoe");
        call.put(CallLog.Calls.DATE, 1000L);
        call.put(CallLog.Calls.DURATION, 61);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        settings.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

        settings.findViewById(R.id.settings_export_calls).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.export_call_history_filename);
        assertTrue(name.getText().toString().startsWith("call_history_"));
        // A name made only of a space is treated as empty, so the positive button leaves the
        // dialog open.
        name.setText(" ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());

        name.setText("calls");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(!dialog.isShowing());
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // .json is appended to the typed name "calls" to form the document's title.
        assertEquals("calls.json", create.getStringExtra(Intent.EXTRA_TITLE));
        File file = File.createTempFile("calls", ".json");
        // The picker's answer is a file URI for a real temp file, so the test can read what the
        // export wrote.
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The write completes after the result is delivered, so the test waits, with a limit of
        // 200, until the file has content.
        MainLooper.waitFor(200, () -> file.length() > 0);
        // "type":2 is CallLog.Calls.OUTGOING_TYPE, the value inserted above. The single call
        // becomes a one-element array, with date and duration written as numbers.
        assertEquals("[{\"number\":\"5550101\",\"name\":\"Zoe\",\"date\":1000,\"duration\":61,\"type\":2}]",
                Files.readString(file.toPath()));
    }
}
