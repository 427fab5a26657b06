/*
 * Robolectric test of the speed-dial screen. setUp installs a TaggedHolder over the "session"
 * preferences, an in-memory contacts provider holding one contact, and the read-contacts
 * permission. The test opens the screen through its settings row and uses pick to give digits 2
 * and 5 that contact. It then checks the row text and the JSON stored under "speed_dial", rebuilds
 * the screen to show the saved entry, and clears one digit with a long press.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.tags.TaggedHolder;
import app.contact.holder.PickerContacts;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Speed dial, from the settings: digits are set to a picked contact's number, saved, and cleared by a long press. */
@RunWith(RobolectricTestRunner.class)
public class ManageSpeedDialActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same "session" preferences are read back in the test to find the stored "speed_dial"
        // value.
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        // One provider serves both authorities, so PickerContacts.add and the screen's contact
        // queries reach the same in-memory data.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        PickerContacts.add("Zoe", "Adams", "5550101", false);
    }

    private static TextView row(ManageSpeedDialActivity activity, int digit) {
        // Rows are children of speed_dial_list in digit order starting at 1, so digit 2 is child
        // index 1.
        return (TextView) ((LinearLayout) activity.findViewById(R.id.speed_dial_list)).getChildAt(digit - 1);
    }

    /** Opens digit [digit]'s contact list and picks the only contact. */
    private static void pick(ManageSpeedDialActivity activity, int digit) throws InterruptedException {
        // Cleared so the poll below cannot return the dialog left over from an earlier pick.
        ShadowAlertDialog.reset();
        row(activity, digit).performClick();
        AlertDialog picker = null;
        // Polls up to 200 times with 10 ms sleeps, about 2 s, and idles the main looper each
        // round, because the dialog may appear only after posted work runs.
        for (int i = 0; i < 200 && picker == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            picker = ShadowAlertDialog.getLatestAlertDialog();
        }
        // If no dialog shows within the polls, picker stays null and this line fails.
        assertEquals("Zoe Adams", shadowOf(picker).getItems()[0].toString());
        shadowOf(picker).clickOnItem(0);
    }

    @Test
    public void pickedContactsAreSavedForTheirDigitsAndLongPressClearsOne() throws InterruptedException {
        ManageSpeedDialActivity activity = SettingsActivityTest.openFromSettings(R.id.settings_manage_speed_dial, ManageSpeedDialActivity.class);
        pick(activity, 2);
        pick(activity, 5);
        assertEquals(app.getString(R.string.speed_dial_entry, 2, "Zoe Adams", "5550101"), row(activity, 2).getText().toString());
        String saved = app.getSharedPreferences("session", 0).getString("speed_dial", "");
        // The stored value is JSON text matched by substring, so entry order and any other fields
        // are left open; the saved string is the failure message.
        assertTrue(saved, saved.contains("\"id\":2,\"number\":\"5550101\"") && saved.contains("\"id\":5,\"number\":\"5550101\""));

        // A fresh instance built directly, not through settings, shows the entries are loaded back
        // from storage.
        ManageSpeedDialActivity reopened = Robolectric.buildActivity(ManageSpeedDialActivity.class).setup().get();
        assertEquals(app.getString(R.string.speed_dial_entry, 5, "Zoe Adams", "5550101"), row(reopened, 5).getText().toString());
        // A long press on digit 2 turns its row back to the speed_dial_unset text.
        row(reopened, 2).performLongClick();
        assertEquals(app.getString(R.string.speed_dial_unset, 2), row(reopened, 2).getText().toString());
    }
}
