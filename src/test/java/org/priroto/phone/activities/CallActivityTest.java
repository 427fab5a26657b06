/*
 * Robolectric tests of the in-call screen, driven through a Telecom in-call service binding. send
 * builds a call parcel and hands it to the binding as a new call or as an update. The service's
 * alert starts the call activity, and every button press ends up as a request string in the shared
 * list, so the tests compare the exact sequence sent back. setUp initialises the database and tag
 * holder, locks the keyguard and adds one contact, so a caller name can be resolved. Call state
 * lives in static CallState fields, so forgetCalls clears them after each test to keep tests
 * independent.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.ParcelableCall;
import android.view.View;
import app.call.CallState;
import app.contact.holder.PickerContacts;
import app.tags.TaggedHolder;
import com.android.internal.telecom.IInCallService;
import com.orm.SugarContext;
import com.rendanex.myphotodialer.dialcolor.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.services.CallService;
import org.priroto.phone.services.TelecomBinding;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    /**
     * Filled by the binding with one entry per request, in order, formatted like "answerCall [c1,
     * 0]".
     */
    private final List<String> requests = new ArrayList<>();
    private CallService service;
    private IInCallService telecom;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        // the phone is locked, as when a call comes in with the phone in a pocket
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // The name asserted for the default number 5551234 comes from the contact added here.
        PickerContacts.addOne();

        TelecomBinding binding = new TelecomBinding(requests);
        service = binding.service;
        telecom = binding.telecom;
    }

    @After
    public void forgetCalls() {
        CallState.calls.clear();
        CallState.activeCall = null;
        CallState.callbacks.clear();
    }

    private void send(boolean add, int state) throws Exception {
        // The default call has id "c1" and number 5551234; the tests that use it only change its
        // state.
        send("c1", "5551234", add, state);
    }

    private void send(String id, String number, boolean add, int state) throws Exception {
        // Hold and mute capabilities are set because the tests press those buttons; the child and
        // conferenceable id lists are set to empty lists.
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder()
                .setId(id).setState(state).setHandle(Uri.parse("tel:" + number))
                .setCapabilities(Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_MUTE)
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(new ArrayList<>())
                .createParcelableCall();
        // addCall for a call not seen yet, updateCall for a state change on an id already added.
        if (add) telecom.addCall(call); else telecom.updateCall(call);
        // Idling runs whatever the call delivery posted to the main looper before the next step
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void settle(CallActivity activity) throws Exception {
        // The caller lookup finishes on another thread; the loop stops as soon as the name label
        // has text, or after 50 rounds of 20 ms, about one second.
        for (int i = 0; i < 50 && activity.getBinding().callerNameLabel.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void incomingCallScreenAnswersMutesSpeakersHoldsAndEnds() throws Exception {
        send(true, Call.STATE_RINGING);
        service.showAlert(false);
        // The alert starts the call activity; its intent is taken from the application's record of
        // started activities and used to build the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        settle(activity);
        assertEquals("Alice Example", activity.getBinding().callerNameLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().incomingCallHolder.getVisibility());

        activity.findViewById(R.id.btnAnswer).performClick();
        // Answering sends the call id and video state 0.
        assertEquals("[answerCall [c1, 0]]", requests.toString());
        send(false, Call.STATE_ACTIVE);
        assertEquals(View.VISIBLE, activity.getBinding().callControlsHolder.getVisibility());

        activity.getBinding().callToggleMicrophone.performClick();
        activity.getBinding().callToggleSpeaker.performClick();
        activity.getBinding().callToggleHold.performClick();
        activity.getBinding().callEnd.performClick();
        // Route 8 is the speaker route; hold and end both target the same call id.
        assertEquals("[answerCall [c1, 0], mute [true], setAudioRoute [8, null], holdCall [c1], disconnectCall [c1]]", requests.toString());
    }

    @Test
    public void replyWithAMessageRejectsTheCallWithIt() throws Exception {
        // Granted before the reply is chosen, since the reply is a text message.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        send(true, Call.STATE_RINGING);
        service.showAlert(false);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        activity.findViewById(R.id.btnReply).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first quick reply offered is the busy text.
        assertEquals(app.getString(R.string.busy), dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog.getListView()).performItemClick(0);
        // The rejection carries true together with the chosen reply text.
        assertEquals("[rejectCall [c1, true, " + app.getString(R.string.busy) + "]]", requests.toString());
    }

    /** A second call is held and swapped; the screen names the active caller and the held one. */
    @Test
    public void swapNamesTheActiveCallerAndTheHeldOne() throws Exception {
        // The second caller's contact, which makes c2's number resolve to a name.
        PickerContacts.add("Bob", "Sample", "555-9876", false);
        // the caller lookups run on their own thread: what is thrown there would end the app
        List<Throwable> thrown = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Failures on the lookup thread are collected instead of ending the run, so the final
        // assertion reports them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        send(true, Call.STATE_ACTIVE);
        service.showAlert(false);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        settle(activity);
        send(false, Call.STATE_HOLDING);
        send("c2", "5559876", true, Call.STATE_ACTIVE);
        // Waits until the held label names the first caller and the main label names the second.
        testing.MainLooper.waitFor(100, () -> activity.getBinding().onHoldLabel.getText().toString().contains("Alice")
                && activity.getBinding().callerNameLabel.getText().toString().equals("Bob Sample"));

        // Swapping only sends a request; both calls' new states are then pushed by hand, as
        // Telecom would report them.
        activity.getBinding().callSwap.performClick();
        send("c2", "5559876", false, Call.STATE_HOLDING);
        send(false, Call.STATE_ACTIVE);
        testing.MainLooper.waitFor(100, () -> activity.getBinding().onHoldLabel.getText().toString().contains("Bob")
                && activity.getBinding().callerNameLabel.getText().toString().equals("Alice Example"));
        // Restored before the assertion, so the collector does not stay installed once the
        // assertion runs.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals("[]", thrown.toString());
    }
}
