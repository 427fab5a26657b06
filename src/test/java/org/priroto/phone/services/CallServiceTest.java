/*
 * Robolectric tests of CallService, with Telecom's side played through the service's
 * IInCallService binder. Before each test the setup turns on the flash flag in the "session"
 * preferences, sets up Sugar, switches the caller-name speaker on in Config and adds camera "0"
 * with a flash unit. It then takes the service and its binder from a TelecomBinding, which records
 * each request the app sends to Telecom in requests. sendCall adds or updates a ParcelableCall
 * through the binder and idles the main looper. The tests check the static CallState, notification
 * 42, the torch and the recorded requests. CallState and Config outlive a test, so @After resets
 * them.
 */
package org.priroto.phone.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.ParcelableCall;
import app.call.CallState;
import app.call.ContactsFilter;
import app.callspeaker.CallControlClickListener;
import android.view.View;
import incall.CallStateHolder;
import com.android.internal.telecom.IInCallService;
import com.orm.SugarContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import java.time.Duration;
import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.model.FlashContact;

/** Telecom's side is played through the service's binder, as the system binds it. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    /** What the app asked Telecom to do: method name and call id. */
    private final List<String> requests = new ArrayList<>();
    private CallService service;
    private IInCallService telecom;
    /**
     * Ids already sent; it decides between addCall and updateCall, and its size sets the creation
     * time, so c1 sent first gets 0 and c2 gets 1.
     */
    private final java.util.Set<String> known = new java.util.HashSet<>();

    @Before
    public void bindService() throws Exception {
        // commit writes synchronously, so the flag is stored before the service is created below.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putBoolean("call.flash", true).commit();
        SugarContext.init(RuntimeEnvironment.getApplication());
        // the caller-name speaker switched on, as its screen does within the trial or once unlocked
        com.rendanex.model.Config.Companion.instance().setEnableSpeaker(true);
        com.rendanex.model.Config.Companion.instance().save();
        // a back camera with a flash unit, for the flash alert
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Id "0" is the camera whose torch mode the flash tests read.
        shadowOf(cameraManager()).addCamera("0", camera);
        // The service is obtained only after the preferences, Config and camera above are set up.
        TelecomBinding binding = new TelecomBinding(requests);
        service = binding.service;
        telecom = binding.telecom;
    }

    @After
    public void forgetCalls() {
        // These CallState fields are static; clearing them keeps one test's calls out of the next.
        CallState.calls.clear();
        CallState.activeCall = null;
        CallState.callbacks.clear();
        // Config.instance() lives for the process: later test classes start with the speaker off
        com.rendanex.model.Config.Companion.instance().setEnableSpeaker(false);
    }

    /** Telecom adds the call the first time and updates it after. */
    private void sendCall(String id, int state, String number, String... conferenceable) throws Exception {
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder()
                .setId(id).setState(state).setHandle(Uri.parse("tel:" + number))
                .setCreationTimeMillis(known.size()).setChildCallIds(new ArrayList<>())
                .setConferenceableCallIds(Arrays.asList(conferenceable)).createParcelableCall();
        // Set.add returns false for an id already present, so the first send of an id adds the
        // call and later sends update it.
        if (known.add(id)) telecom.addCall(call); else telecom.updateCall(call);
        // Idling runs the work the service posts, so the assertions that follow see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CameraManager cameraManager() {
        return (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    private Notification callNotification() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 42 is the call notification; it is null once nothing is shown under that
        // id, as the hang-up test checks.
        return shadowOf(manager).getNotification(42);
    }

    @Test
    public void incomingCallIsTrackedAndAnsweredFromItsNotification() throws Exception {
        sendCall("c1", Call.STATE_RINGING, "5551234");

        assertSame(CallState.calls.get(0), CallState.activeCall);
        Notification notification = callNotification();
        assertEquals("5551234", notification.extras.getString(Notification.EXTRA_TITLE));
        // actions[1] is Answer; the hang-up test finds Hang up at actions[0].
        assertEquals("Answer", notification.actions[1].title.toString());

        // The action's saved intent goes straight to onStartCommand, as it would when the button
        // is tapped.
        service.onStartCommand(shadowOf(notification.actions[1].actionIntent).getSavedIntent(), 0, 1);
        // Each request is recorded as a method name with its arguments; answerCall gets c1 and
        // video state 0.
        assertEquals("[answerCall [c1, 0]]", requests.toString());
    }

    /** With the default alert on an unlocked phone, the ringing call's notification opens the call screen. */
    @Test
    public void ringingCallNotificationOpensTheCallScreen() throws Exception {
        sendCall("c1", Call.STATE_RINGING, "5551234");
        Notification notification = callNotification();
        android.content.Intent screen = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent and the full-screen intent open the same component.
        assertEquals(screen.getComponent(), shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent());
        // Robolectric's keyguard shadow takes the screen's null dismiss callback only while locked
        shadowOf((android.app.KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        org.priroto.phone.activities.CallActivity activity =
                Robolectric.buildActivity(org.priroto.phone.activities.CallActivity.class, screen).setup().get();
        assertEquals(View.VISIBLE, activity.getBinding().incomingCallHolder.getVisibility());
    }

    @Test
    public void answeredCallOffersHangUpAndItsEndClearsTheCallState() throws Exception {
        sendCall("c1", Call.STATE_RINGING, "5551234");
        // The same id again, so this is an update that moves c1 to active.
        sendCall("c1", Call.STATE_ACTIVE, "5551234");
        assertEquals("Ongoing call", callNotification().extras.getString(Notification.EXTRA_TEXT));
        Notification.Action hangUp = callNotification().actions[0];
        assertEquals("Hang up", hangUp.title.toString());

        service.onStartCommand(shadowOf(hangUp.actionIntent).getSavedIntent(), 0, 1);
        // Hang up only asks Telecom to disconnect; the state is cleared once Telecom reports the
        // disconnect below.
        assertEquals("[disconnectCall [c1]]", requests.toString());

        // The DISCONNECTED update removes the call, clears activeCall and takes the notification
        // down.
        sendCall("c1", Call.STATE_DISCONNECTED, "5551234");
        assertNull(CallState.activeCall);
        assertEquals(0, CallState.calls.size());
        assertNull(callNotification());
    }

    @Test
    public void secondCallRingsOverTheActiveOneAndIsRejectedWithAMessage() throws Exception {
        sendCall("c1", Call.STATE_ACTIVE, "5551234");
        sendCall("c2", Call.STATE_RINGING, "5559876");

        // With one active call and a second ringing, the holder gives a pair whose active side is
        // the ringing call and whose on-hold side is the earlier one.
        ContactsFilter pair = (ContactsFilter) CallStateHolder.Companion.getCurrentCallState();
        assertEquals("5559876", pair.getActiveCall().getDetails().getHandle().getSchemeSpecificPart());
        assertEquals("5551234", pair.getOnHoldCall().getDetails().getHandle().getSchemeSpecificPart());
        assertSame(pair.getActiveCall(), CallState.activeCall);

        CallStateHolder.Companion.rejectOrDisconnect("Busy");
        // The ringing call is rejected with the message: the recorded arguments are c2, true and
        // "Busy".
        assertEquals("[rejectCall [c2, true, Busy]]", requests.toString());
    }

    @Test
    public void swapResumesTheHeldCallAndMergeConferencesTheTwo() throws Exception {
        sendCall("c1", Call.STATE_HOLDING, "5551234");
        // c2 lists c1 as conferenceable, which the merge uses.
        sendCall("c2", Call.STATE_ACTIVE, "5559876", "c1");

        View button = new View(service);
        new CallControlClickListener(CallControlClickListener.ACTION_MAKE_CONFERENCE).onClick(button);
        new CallControlClickListener(CallControlClickListener.ACTION_MERGE_CALL).onClick(button);
        // The conference action unholds c1, and the merge action conferences c2 with c1, in that
        // order.
        assertEquals("[unholdCall [c1], conference [c2, c1]]", requests.toString());
    }

    /** A caller that is no contact follows the unknown-number flash setting. */
    @Test
    public void flashPulsesWhileTheCallRingsAndStopsOnceItIsAnswered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 5551234 is no contact in this test, so the unknown-number setting decides the flash.
        FlashContact.Companion.updateUnknowNumber(FlashContact.TYPE_NORMAL);
        // The torch starts off, so an "on" reading below comes from the ringing flash.
        cameraManager().setTorchMode("0", false);
        sendCall("c1", Call.STATE_RINGING, "5551234");
        assertTrue(torchOnAfterLookup());
        // On the fake clock the flash goes off after 120 ms and comes back on 120 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertFalse(shadowOf(cameraManager()).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertTrue(shadowOf(cameraManager()).getTorchMode("0"));

        sendCall("c1", Call.STATE_ACTIVE, "5551234");
        // Answering turns the torch off right away, and two more seconds show it does not pulse
        // again.
        assertFalse(shadowOf(cameraManager()).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(cameraManager()).getTorchMode("0"));
    }

    @Test
    public void callerNameSpeakerRunsOnlyWhileSwitchedOnWithinItsTrial() {
        // The setup service was created with the speaker on and no trial stamp, so it has a
        // speaker.
        assertTrue(service.getCallSpeaker() != null);
        android.content.SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        // A trial start 49 hours back (49 × 3,600,000 ms) is read by a newly created service,
        // which then has no speaker.
        session.edit().putLong("try_speaker_at", System.currentTimeMillis() - 49 * 3600_000L).commit();
        // Each case builds a new service because the speaker is decided when the service is
        // created.
        assertNull(Robolectric.buildService(CallService.class).create().get().getCallSpeaker());
        session.edit().remove("try_speaker_at").commit();
        com.rendanex.model.Config.Companion.instance().setEnableSpeaker(false);
        com.rendanex.model.Config.Companion.instance().save();
        // With no trial stamp but the speaker switched off in Config, there is no speaker either.
        assertNull(Robolectric.buildService(CallService.class).create().get().getCallSpeaker());
    }

    /** Waits for the caller lookup (BackgroundTask kind 1, off the main thread) to turn the torch on. */
    private boolean torchOnAfterLookup() throws Exception {
        // Up to 100 tries with 20 ms sleeps, about 2 s of real time, each idling the looper so
        // that the torch work posted after the lookup can run.
        for (int i = 0; i < 100 && !shadowOf(cameraManager()).getTorchMode("0"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final read returns the torch state even when the loop ran out of tries.
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    /** A ringing contact is looked up; its flash setting pulses the flash and its name goes to the speaker. */
    @Test
    public void ringingContactIsLookedUpForItsFlashAndSpokenName() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        ContentValues raw = new ContentValues();
        raw.put(RawContacts.STARRED, 0);
        long rawId = ContentUris.parseId(app.getContentResolver().insert(RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, "Alice Example");
        app.getContentResolver().insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, rawId);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        // Stored with a dash while the call comes from 5551234, so the assertions pass only if the
        // lookup matches the two forms.
        phone.put(Phone.NUMBER, "555-1234");
        app.getContentResolver().insert(Data.CONTENT_URI, phone);
        // The flash setting is kept per raw contact id.
        FlashContact.Companion.updateContact(rawId, FlashContact.TYPE_NORMAL);

        cameraManager().setTorchMode("0", false);
        sendCall("c1", Call.STATE_RINGING, "5551234");
        assertTrue(torchOnAfterLookup());
        // The speaker holds the name found by the lookup.
        assertEquals("Alice Example", service.getCallSpeaker().getContactName());
    }
}
