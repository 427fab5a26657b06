/*
 * Exercises the call-flash settings screen and the contact picker it opens, with Robolectric
 * faking a camera that has a flash. Each test grants CAMERA before building the activity. The
 * first test toggles the switch, the pattern and the unknown-number row, then reads the outcome
 * from preferences and FlashContact. The second test follows a pattern choice into
 * ContactFlashActivity and picks and clears contacts there. It then sends the result back and
 * waits for the settings row to count them.
 */
package com.rendanex.ui.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.TextView;
import app.contact.holder.PickerContacts;
import app.tags.TaggedHolder;
import com.orm.SugarContext;
import com.rendanex.model.FlashContact;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import testing.MainLooper;

/** The call flash settings screen and its contact picker. */
@RunWith(RobolectricTestRunner.class)
public class FlashAlertActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE);
        // The holder and the prefs field share one SharedPreferences, so the call.flash flag the
        // screen writes can be read here.
        TaggedHolder.instance = new TaggedHolder(6, prefs);
        // Camera "0" reports FLASH_INFO_AVAILABLE and the package manager reports
        // FEATURE_CAMERA_FLASH. Both fakes are in place before any activity is built.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", flash);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void switchPatternAndUnknownNumbersAreStored() throws Exception {
        // The permission is granted before the build, and the next check requires the screen to
        // stay open with it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FlashAlertActivity activity = Robolectric.buildActivity(FlashAlertActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.switchFlash).performClick();
        // The read defaults to false, so only a stored true passes.
        assertTrue(prefs.getBoolean("call.flash", false));

        activity.findViewById(R.id.tvFlashEmer).performClick();
        assertTrue(activity.findViewById(R.id.tvFlashEmer).isSelected());
        // Tapping the emergency pattern both selects its view and makes TYPE_EREM the current
        // flash type.
        assertEquals(FlashContact.TYPE_EREM, FlashContact.Companion.currentFlashType());

        // The unknown-number row starts on (row 0 holds the pattern) and turns off.
        activity.findViewById(R.id.containerUnknown).performClick();
        // One tap turns the row off, and the check view and FlashContact's unknown-number flag
        // must both follow.
        assertFalse(activity.findViewById(R.id.imgUnknownCheck).isSelected());
        assertFalse(FlashContact.Companion.unKnowNumberEnable());

        activity.findViewById(R.id.switchFlash).performClick();
        // This time the read defaults to true, so only a stored false passes.
        assertFalse(prefs.getBoolean("call.flash", true));
    }

    @Test
    public void contactsRowOpensThePickerWhoseTapsChooseContacts() throws Exception {
        // One contact is put in place for the picker to show.
        PickerContacts.addOne();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FlashAlertActivity settings = Robolectric.buildActivity(FlashAlertActivity.class).setup().get();
        // The warning pattern is chosen first, and its type is what the picker intent must carry
        // as arg_flash_type.
        settings.findViewById(R.id.tvFlashWarning).performClick();
        settings.findViewById(R.id.containerContact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ContactFlashActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(FlashContact.TYPE_WARNING, picker.getIntExtra("arg_flash_type", 0));

        // The picker is built with the exact intent the settings screen started, so it sees
        // arg_flash_type = TYPE_WARNING.
        ContactFlashActivity activity = Robolectric.buildActivity(ContactFlashActivity.class, picker).setup().get();
        long contactId = PickerContacts.shown(activity).getContactId();
        // A tap stores a FlashContact with the warning type for the shown contact. Clear all then
        // removes it, and select all brings the count back to 1.
        PickerContacts.tap(activity);
        assertEquals(FlashContact.TYPE_WARNING, FlashContact.Companion.findContactId(contactId).getFlashType());
        activity.findViewById(R.id.btnClearAll).performClick();
        assertEquals(null, FlashContact.Companion.findContactId(contactId));
        activity.findViewById(R.id.btnSelectALl).performClick();
        assertEquals(1, FlashContact.Companion.countNumberContact());

        // Back on the settings screen the row counts the chosen contacts again.
        shadowOf(settings).receiveResult(picker, android.app.Activity.RESULT_OK, null);
        // The check view is not expected to be selected straight after receiveResult, so
        // MainLooper.waitFor polls with a limit of 200 until it is.
        MainLooper.waitFor(200, () -> settings.findViewById(R.id.imgContactCheck).isSelected());
        // The count text is title_number_contact formatted with 1, the single contact chosen in
        // the picker.
        assertEquals(settings.getString(R.string.title_number_contact, 1),
                ((TextView) settings.findViewById(R.id.tvContactCount)).getText().toString());
    }
}
