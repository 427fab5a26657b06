/*
 * Runs CallService under Robolectric with one camera that has a flash, and checks the torch steps
 * of the FlashPattern it holds. The pattern is a list of durations in milliseconds that alternate
 * on and off, starting with on. It is read from the contact-0 FlashContact row, with the
 * call-flash preference switched on in setUp. The test advances the main looper's clock and
 * samples the shadow camera's torch state. Without the camera permission the torch stays off.
 */
package flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.orm.SugarContext;
import com.rendanex.model.FlashContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.services.CallService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.Arrays;

/** During a call the torch blinks in the pattern chosen on the flash screen. */
@RunWith(RobolectricTestRunner.class)
public class FlashPatternTest {
    private Application app;
    private CameraManager cameras;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the service sees call.flash switched on when it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putBoolean("call.flash", true).commit();
        SugarContext.init(app);
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" is the one whose torch mode torch() reads.
        shadowOf(cameras).addCamera("0", flash);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private FlashPattern callFlash() {
        // Only create() is run, and the controller is taken straight from the service.
        return Robolectric.buildService(CallService.class).create().get().getFlashController();
    }

    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    private void wait(int millis) {
        // idleFor advances the looper clock and runs every task due in that span, so each wait
        // moves the pattern forward by exactly that many milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void torchFollowsTheChosenPatternUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The flash screen stores its pattern (2 = warning) in the row of contact 0.
        FlashContact.Companion.updateContact(0, FlashContact.TYPE_WARNING);
        FlashPattern flash = callFlash();
        assertEquals(Arrays.asList(90, 90, 90, 90, 300), flash.pattern);

        flash.startPulse();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torch());
        wait(90);
        assertFalse(torch());
        // The steps are on 90, off 90, on 90, off 90, on 300, and each cycle starts again on: the
        // last step and the first one light together.
        wait(90 * 3);
        // At 90 + 270 = 360 ms the fifth step, on for 300 ms, has begun.
        assertTrue(torch());
        wait(300);
        assertTrue(torch());
        wait(89);
        assertTrue(torch());
        wait(1);
        // At 360 + 300 = 660 ms the cycle restarts on, so the torch stays lit through 749 and is
        // off at exactly 750.
        assertFalse(torch());

        flash.stopPulse();
        // stopPulse turns the torch off at once, and the 1000 ms wait shows that no pending step
        // lights it again.
        assertFalse(torch());
        wait(1000);
        assertFalse(torch());

        // The next call's pulse starts from the first step: on 90, off 90, on 90, then off.
        flash.startPulse();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torch());
        wait(180);
        // At 180 ms the third step has just turned the torch on, and by 270 ms it is off.
        assertTrue(torch());
        wait(90);
        assertFalse(torch());
    }

    @Test
    public void noPulseWithoutCameraPermission() {
        FlashPattern flash = callFlash();
        flash.startPulse();
        wait(1000);
        // torchOn stays false over a full second because CAMERA was never granted.
        assertFalse(flash.torchOn);
    }
}
