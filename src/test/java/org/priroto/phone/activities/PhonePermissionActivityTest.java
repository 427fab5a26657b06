/*
 * Robolectric test of an outgoing call made without the phone permission. It registers an enabled
 * SIM call-provider account as the default for "tel" and launches DialerActivity with ACTION_CALL.
 * It expects the dialer to start PhonePermissionActivity for a result. The test clicks allow,
 * grants READ_PHONE_STATE, hands the permission result to the screen, and feeds that screen's
 * RESULT_OK back to the dialer. Finally it checks that Telecom received exactly one outgoing call
 * to the dialed number.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The phone-permission screen: a call (ACTION_CALL, as the dialpad sends it) without the phone permission
 * opens it; allow asks for READ_PHONE_STATE, and once it is granted the call goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePermissionActivityTest {
    @Test
    public void callWithoutThePermissionAsksForItThenGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        // A call-provider account set as the default for "tel", so the dialer has an account to
        // place the call on once it may.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim);
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class,
                new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550101"))).setup().get();
        // The dialer starts the screen for a result; the same intent builds that screen and later
        // matches the result back to this request.
        ShadowActivity.IntentForResult explain = shadowOf(dialer).getNextStartedActivityForResult();
        assertEquals(PhonePermissionActivity.class.getName(), explain.intent.getComponent().getClassName());

        PhonePermissionActivity activity = Robolectric.buildActivity(PhonePermissionActivity.class, explain.intent).setup().get();
        activity.findViewById(R.id.phone_permission_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
        // The screen stays open while the permission request is pending.
        assertFalse(activity.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not deliver the result on its own, so the test grants first and then
        // calls back with the request's own code and GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // receiveResult matches the result to the dialer's request by intent; idling then runs the
        // work that places the call.
        shadowOf(dialer).receiveResult(explain.intent, shadowOf(activity).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // getOnlyOutgoingCall fails unless exactly one call was placed.
        assertEquals(Uri.parse("tel:5550101"), shadowOf(telecom).getOnlyOutgoingCall().address);
    }
}
