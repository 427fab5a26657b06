/*
 * Checks the call-recording settings: the auto-record switch, which needs the microphone
 * permission and then offers the accessibility guide; that guide's two stages; and the contact
 * picker, whose choices are stored as RecordContact rows and counted back on the settings screen.
 * Sugar ORM is started before and stopped after each test for those rows. A TaggedHolder built
 * over the "session" preferences is installed so the screens write to the same preferences the
 * test reads.
 */
package com.rendanex.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contact.holder.PickerContacts;
import app.tags.TaggedHolder;
import com.orm.SugarContext;
import com.rendanex.model.RecordContact;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Auto-record settings, the accessibility guide and the contacts to record. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sugar must be initialised before any RecordContact query, including those the picker
        // makes.
        SugarContext.init(app);
        prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE);
        // The holder is replaced on each run so every test reads and writes the prefs object kept
        // in this class.
        TaggedHolder.instance = new TaggedHolder(6, prefs);
    }

    @After
    public void tearDown() {
        // Pairs with init in setUp so each test opens and closes the ORM once.
        SugarContext.terminate();
    }

    @Test
    public void autoRecordNeedsTheMicAndOffersTheAccessibilityGuide() {
        CallRecordActivity activity = Robolectric.buildActivity(CallRecordActivity.class).setup().get();
        CompoundButton autoRecord = activity.findViewById(R.id.switchAutoRecord);
        // Without RECORD_AUDIO the tap changes nothing: the switch stays off and no setting is
        // saved.
        activity.findViewById(R.id.containerAutoRecord).performClick();
        assertFalse(autoRecord.isChecked());
        assertFalse(prefs.getBoolean("call.auto.record", false));

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.containerAutoRecord).performClick();
        assertTrue(autoRecord.isChecked());
        assertTrue(prefs.getBoolean("call.auto.record", false));
        // Turning auto-record on shows a dialog, and its positive button is what opens
        // CallRecordPermissionActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals(CallRecordPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.containerAutoRecord).performClick();
        assertFalse(autoRecord.isChecked());
        // Reading with a default of true proves that the third tap wrote false rather than leaving
        // the key absent.
        assertFalse(prefs.getBoolean("call.auto.record", true));
    }

    @Test
    public void allowingOpensTheAccessibilitySettingsThenShowsTheSteps() {
        CallRecordPermissionActivity guide = Robolectric.buildActivity(CallRecordPermissionActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.contAskPermission).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.cont).getVisibility());
        // The idle runs anything the click posted before the saved flag and the started activities
        // are checked.
        guide.findViewById(R.id.btnAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("allow.accessibility", false));

        // The screen comes back once to open the system settings, then relaunches itself.
        Intent again = shadowOf(guide).getNextStartedActivity();
        // With a default of true, this holds only if the relaunch intent carries arg_first_start
        // explicitly as false.
        assertFalse(again.getBooleanExtra("arg_first_start", true));
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(guide).getNextStartedActivity().getAction());

        // A second instance built from that relaunch intent shows the steps container in place of
        // the permission ask.
        CallRecordPermissionActivity steps = Robolectric.buildActivity(CallRecordPermissionActivity.class, again).setup().get();
        assertEquals(View.VISIBLE, steps.findViewById(R.id.cont).getVisibility());
        assertEquals(View.GONE, steps.findViewById(R.id.contAskPermission).getVisibility());
        steps.findViewById(R.id.btnOk).performClick();
        assertTrue(steps.isFinishing());
    }

    @Test
    public void contactsRowOpensThePickerOfRecordedContacts() throws Exception {
        PickerContacts.addOne();
        CallRecordActivity settings = Robolectric.buildActivity(CallRecordActivity.class).setup().get();
        settings.findViewById(R.id.containerContact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RecordContactActivity.class.getName(), picker.getComponent().getClassName());

        RecordContactActivity activity = Robolectric.buildActivity(RecordContactActivity.class, picker).setup().get();
        // The first row's contact id is read before tapping so the stored RecordContact can be
        // looked up by it.
        long contactId = PickerContacts.shown(activity).getContactId();
        // Each tap toggles the contact: this one saves it, the next removes it, and the third
        // saves it again before Select all is tried.
        PickerContacts.tap(activity);
        assertEquals(contactId, RecordContact.Companion.findContactId(contactId).getContactId());
        PickerContacts.tap(activity);
        assertNull(RecordContact.Companion.findContactId(contactId));
        PickerContacts.tap(activity);
        // Select all keeps the chosen contact, Clear all removes it and unchecks its row, Select all adds it again.
        activity.findViewById(R.id.btnSelectALl).performClick();
        assertEquals(contactId, RecordContact.Companion.findContactId(contactId).getContactId());
        activity.findViewById(R.id.btnClearAll).performClick();
        assertNull(RecordContact.Companion.findContactId(contactId));
        // The row's checkmark reflects Clear all only after the main looper runs the list update,
        // hence the idle before reading child 0.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        assertFalse(row.findViewById(R.id.imgCheck).isSelected());
        activity.findViewById(R.id.btnSelectALl).performClick();
        assertEquals(contactId, RecordContact.Companion.findContactId(contactId).getContactId());

        // Handing RESULT_OK back to the settings screen makes it refresh the contact row.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, null);
        // The refresh lands some time after the result, so the loop idles up to 200 times with 10
        // ms sleeps, about 2 s in all, until the checkmark turns on.
        for (int i = 0; i < 200 && !settings.findViewById(R.id.imgContactCheck).isSelected(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One contact was left selected, so the count title is formatted with 1.
        assertEquals(settings.getString(R.string.title_number_contact, 1),
                ((TextView) settings.findViewById(R.id.tvContactCount)).getText().toString());
    }
}
