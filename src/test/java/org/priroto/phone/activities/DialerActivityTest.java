/*
 * Robolectric tests of placing ACTION_CALL tel: intents. Each test registers enabled SIM phone
 * accounts in the shadow TelecomManager, resolves the intent to the app's activity and builds it,
 * then reads the outgoing call that the shadow recorded. With a default outgoing account, the call
 * goes straight through that account. Without one, a SIM choice dialog appears, and a remembered
 * choice is reused the next time the same number is called. The activity is finishing after the
 * call is placed in both tests.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;

/** ACTION_CALL tel: handling: Telecom places the call through the chosen phone account. */
@RunWith(RobolectricTestRunner.class)
public class DialerActivityTest {
    private Application app;
    private TelecomManager telecom;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
    }

    private PhoneAccountHandle addSim(String id) {
        // Accounts share one component and differ only by id, labelled "SIM 1", "SIM 2" and so on.
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM " + id)
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        return handle;
    }

    private DialerActivity call(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // The component comes from intent resolution, so the app must declare an activity for
        // ACTION_CALL on tel: URIs; without one, resolveActivity returns null and this line
        // throws.
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        DialerActivity activity = Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
        // Idling runs any placement work that was posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void callGoesThroughTheDefaultAccount() {
        PhoneAccountHandle sim = addSim("1");
        // The default is registered for the "tel" scheme, the same scheme as the intent's URI.
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim);
        DialerActivity activity = call("5550101");
        ShadowTelecomManager.OutgoingCallRecord placed = shadowOf(telecom).getOnlyOutgoingCall();
        assertEquals(Uri.parse("tel:5550101"), placed.address);
        // The chosen account travels in the extras of the placed call.
        assertEquals(sim, placed.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutADefaultTheUserPicksASimThatIsRememberedForTheNumber() {
        addSim("1");
        PhoneAccountHandle second = addSim("2");
        DialerActivity activity = call("5550101");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.select_sim_remember)).setChecked(true);
        RadioGroup sims = dialog.findViewById(R.id.select_sim_radio_group);
        assertEquals(2, sims.getChildCount());
        // Clicking the second row picks SIM 2 and places the call right away; no confirm button is
        // pressed.
        sims.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, shadowOf(telecom).getOnlyOutgoingCall().extras
                .getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertTrue(activity.isFinishing());

        // The same number again: no dialog is answered this time, yet a second call is recorded
        // and goes through the remembered SIM.
        call("5550101");
        assertEquals(2, shadowOf(telecom).getAllOutgoingCalls().size());
        assertEquals(second, shadowOf(telecom).getLastOutgoingCall().extras
                .getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }
}
