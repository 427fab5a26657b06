/*
 * Exercises the caller-name speaker settings screen with the Sugar database open and a
 * TaggedHolder backed by the "session" preferences, where the trial start time is kept. Each open
 * completes the shadowed text-to-speech init with SUCCESS and drains the looper before the test
 * touches any view. The tests check that edited prefix text reaches the stored config, that the
 * switch turns on only through the trial dialog, that the trial lapses between 47 and 49 hours,
 * and that picking contacts moves announcing away from all calls.
 */
package com.rendanex.ui.calller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;
import android.widget.EditText;
import app.contact.holder.PickerContacts;
import app.tags.TaggedHolder;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.model.SpeakContact;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The caller-name speaker settings, behind the pro unlock or its 48-hour trial. */
@RunWith(RobolectricTestRunner.class)
public class CallSpeakerActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE);
        // The holder is replaced for each test so the screen reads and writes the same preferences
        // the test inspects.
        TaggedHolder.instance = new TaggedHolder(6, prefs);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private CallSpeakerActivity open() {
        CallSpeakerActivity activity = Robolectric.buildActivity(CallSpeakerActivity.class).setup().get();
        // The engine's init listener is invoked by hand with SUCCESS, so the screen treats speech
        // as ready.
        shadowOf(activity.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void speakerTurnsOnOnlyThroughTheTrialAndSpeaksTheEditedPattern() {
        CallSpeakerActivity activity = open();
        ((EditText) activity.findViewById(R.id.edtPrefix)).setText("Hello");
        ((EditText) activity.findViewById(R.id.edtSuffix)).setText("rings");
        // Text typed in the prefix field is saved to the config straight away, with no save step.
        assertEquals("Hello", Config.Companion.instance().getPatternStart());

        CompoundButton toggle = activity.findViewById(R.id.switchEnable);
        toggle.performClick();
        // A click alone leaves the speaker off and shows a dialog instead.
        assertFalse(Config.Companion.instance().getEnableSpeaker());
        ShadowDialog.getLatestDialog().findViewById(R.id.containerTry).performClick();
        assertTrue(Config.Companion.instance().getEnableSpeaker());
        // Choosing the trial stores its start time in milliseconds under try_speaker_at.
        assertTrue(prefs.getLong("try_speaker_at", 0L) > 0);

        activity.findViewById(R.id.tvContactTest).performClick();
        // The test sentence is the prefix, the placeholder contact-name string and the suffix,
        // joined by single spaces.
        assertEquals("Hello " + activity.getString(R.string.contact_name) + " rings",
                shadowOf(activity.getTts()).getLastSpokenText());
    }

    /** The titles of the "announce for", language and speed rows show. */
    @Test
    public void rowTitlesShow() {
        CallSpeakerActivity activity = open();
        android.view.ViewGroup applyFor = activity.findViewById(R.id.containerApplyFor);
        android.view.ViewGroup options = activity.findViewById(R.id.containerSpeakerOption);
        // Child 0 of the apply-for row and children 1 and 3 of the options container are the
        // titles; a positive width means each was laid out with room.
        for (android.view.View title : new android.view.View[] {applyFor.getChildAt(0), options.getChildAt(1), options.getChildAt(3)}) {
            assertTrue(title.getWidth() > 0);
        }
    }

    @Test
    public void trialEndsAfter48Hours() {
        Config.Companion.instance().setEnableSpeaker(true);
        Config.Companion.instance().save();
        // 47 hours back (169,200,000 ms) is inside the 48-hour window, so the enabled flag still
        // shows as on; 49 hours back, the screen shows it off.
        prefs.edit().putLong("try_speaker_at", System.currentTimeMillis() - 47 * 3600_000L).commit();
        assertTrue(((CompoundButton) open().findViewById(R.id.switchEnable)).isChecked());
        prefs.edit().putLong("try_speaker_at", System.currentTimeMillis() - 49 * 3600_000L).commit();
        assertFalse(((CompoundButton) open().findViewById(R.id.switchEnable)).isChecked());
    }

    @Test
    public void chosenContactsAreAnnouncedInsteadOfAllCalls() throws Exception {
        PickerContacts.addOne();
        CallSpeakerActivity settings = open();
        settings.findViewById(R.id.tvContacts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ContactSpeakActivity.class.getName(), picker.getComponent().getClassName());

        ContactSpeakActivity activity = Robolectric.buildActivity(ContactSpeakActivity.class, picker).setup().get();
        long contactId = PickerContacts.shown(activity).getContactId();
        PickerContacts.tap(activity);
        assertTrue(SpeakContact.Companion.find(contactId).getEnable());
        PickerContacts.tap(activity);
        assertNull(SpeakContact.Companion.find(contactId));
        activity.findViewById(R.id.btnSelectALl).performClick();
        // Select-all does not take effect at once, so the database is polled up to 200 times, 10
        // ms apart.
        for (int i = 0; i < 200 && SpeakContact.Companion.find(contactId) == null; i++) Thread.sleep(10);
        assertTrue(SpeakContact.Companion.find(contactId).getEnable());

        // Back on the settings screen: the contacts option replaces "all calls", for the calls too.
        shadowOf(settings).receiveResult(picker, android.app.Activity.RESULT_OK, null);
        // Sleeps and drains the looper, up to 200 rounds, until the settings screen has refreshed
        // after the result and the contacts option is selected.
        for (int i = 0; i < 200 && !settings.findViewById(R.id.tvContacts).isSelected(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(settings.findViewById(R.id.tvContacts).isSelected());
        assertFalse(settings.findViewById(R.id.tvAllCall).isSelected());
        // The stored all-calls entry is disabled too, not only its view.
        assertFalse(SpeakContact.Companion.allCall().getEnable());
    }
}
