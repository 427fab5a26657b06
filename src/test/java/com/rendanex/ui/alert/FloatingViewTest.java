/*
 * Checks the floating incoming-call card, both through a call and on its own. setUp opens Sugar
 * and stores alert type 2 (floating) in the "session" preferences behind TaggedHolder. It also
 * grants overlay permission, adds a contact through PickerContacts.addOne, and builds a
 * TelecomBinding that supplies a CallService and the telecom interface feeding it. The requests
 * the service sends back are collected in requests. The first test adds a ringing call and expects
 * the card to show the contact's name and to send one answer request. The second feeds caller
 * updates straight to an inflated card. tearDown clears the static CallState so calls do not leak
 * between tests.
 */
package com.rendanex.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.ParcelableCall;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewTest {
    /**
     * Requests the service sends to telecom, collected by the binding and compared as one string.
     */
    private final List<String> requests = new ArrayList<>();
    private CallService service;
    private IInCallService telecom;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        // Type 2 makes a ringing call use the floating card.
        app.getSharedPreferences("session", 0).edit().putInt("incoming.alert", 2).commit();
        ShadowSettings.setCanDrawOverlays(true);
        PickerContacts.addOne();

        TelecomBinding binding = new TelecomBinding(requests);
        service = binding.service;
        telecom = binding.telecom;
    }

    @After
    public void forgetCalls() {
        // CallState's call list and active call are static and outlive the test, so they are reset
        // here.
        CallState.calls.clear();
        CallState.activeCall = null;
    }

    @Test
    public void floatingCardShowsTheCallerAndAnswers() throws Exception {
        // A ringing call c1 from 5551234; the card is expected to resolve this number to the
        // stored contact's display name.
        telecom.addCall(new ParcelableCall.ParcelableCallBuilder()
                .setId("c1").setState(Call.STATE_RINGING).setHandle(Uri.parse("tel:5551234"))
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(new ArrayList<>())
                .createParcelableCall());
        View card = service.getFloatingView();
        // The card shows asynchronously: up to 100 rounds of a 20 ms sleep plus a looper idle,
        // about 2 seconds, ending as soon as it is visible.
        for (int i = 0; i < 100 && card.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, card.getVisibility());
        // Attachment to a window shows the overlay was actually added, not only made visible.
        assertEquals(true, service.getOverlayView().isAttachedToWindow());
        assertEquals("Alice Example", ((TextView) card.findViewById(R.id.tvName)).getText().toString());

        card.findViewById(R.id.btnAnswer).performClick();
        // Exactly one request is expected: answerCall with call id c1 and 0.
        assertEquals("[answerCall [c1, 0]]", requests.toString());
    }

    @Test
    public void aPartialCallerIsCompletedAndThenKept() {
        FloatingView card = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.floating_alert, null).findViewById(R.id.floatingView);
        // A number with no name, then the same number with a name, then a different number with
        // another name: the name for the first number must stay, so the later update does not
        // replace it.
        card.updateCallerInfo("", "5551234", "");
        card.updateCallerInfo("", "5551234", "Alice Example");
        card.updateCallerInfo("", "5559999", "Bob");
        assertEquals("Alice Example", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
    }
}
