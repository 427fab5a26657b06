/*
 * Checks FlashService from two sides. With call.flash on, CallService starts it when created and
 * stops it when destroyed. The service itself runs in the foreground with a notification and
 * switches the torch on its broadcasts. Each test opens the Sugar database itself, and tearDown
 * terminates it. The torch test registers camera "0" with a flash and grants CAMERA. It then reads
 * the torch state from the CameraManager shadow after each broadcast has run on the main looper.
 */
package com.rendanex.ui.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.telecom.Call;
import com.orm.SugarContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The flash service stays in the foreground and turns the torch on and off on its broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class FlashServiceTest {
    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void theCallServiceRunsItWhileCallFlashIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        // commit writes the flag synchronously, so it is stored before CallService is created and
        // can read it.
        app.getSharedPreferences("session", 0).edit().putBoolean("call.flash", true).commit();
        // Only create is run here, so the started service seen next comes from CallService's
        // creation.
        org.robolectric.android.controller.ServiceController<org.priroto.phone.services.CallService> call =
                Robolectric.buildService(org.priroto.phone.services.CallService.class).create();
        assertEquals(FlashService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        call.destroy();
        // Destroying CallService must stop FlashService, which shows as the next stopped service.
        assertEquals(FlashService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void foregroundNotificationOpensTheSettingsAndBroadcastsDriveTheTorch() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        FlashService service = Robolectric.buildService(FlashService.class).create().get();
        // The foreground notification must use id 10001 and the channel channel_call_flash.
        assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("channel_call_flash", notification.getChannelId());
        // getSavedIntent unwraps the content PendingIntent: a tap opens FlashAlertActivity with
        // arg_start_from_notify set.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FlashAlertActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("arg_start_from_notify", false));

        // setPackage keeps the broadcast inside this app. Idling then runs the receiver before the
        // torch state is read.
        app.sendBroadcast(new Intent("arg_action_flash_on").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // A call-state broadcast with arg_call_state = STATE_ACTIVE must turn the torch back off.
        app.sendBroadcast(new Intent("arg_action_call_state").setPackage(app.getPackageName())
                .putExtra("arg_call_state", Call.STATE_ACTIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
