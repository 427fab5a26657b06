package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import com.rendanex.myphotodialer.dialcolor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The phone-permission screen (job 24): allow asks for READ_PHONE_STATE and closes with RESULT_OK once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class PhonePermissionActivityTest {
    @Test
    public void allowAsksForThePermissionAndClosesWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        PhonePermissionActivity activity = Robolectric.buildActivity(PhonePermissionActivity.class).setup().get();
        activity.findViewById(R.id.phone_permission_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
        assertFalse(activity.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
