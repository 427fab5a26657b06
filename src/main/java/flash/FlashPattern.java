/*
 * Drives a flashing camera torch. setPattern fills a list of step durations, and startPulse posts
 * the pulse Runnable to the handler once the camera permission is granted. enableTorchMode
 * switches the torch through the system CameraManager. The shared torchOn flag means the off paths
 * only call into the camera when the torch is marked on, and stopPulse and release both remove any
 * queued pulse before turning it off.
 */
package flash;

import O.t_2;

import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;

import com.rendanex.model.FlashContact;

import java.util.ArrayList;

public class FlashPattern {

    public final ContextWrapper context;
    public final Handler handler;

    /**
     * Step lengths for each flash type: type 2 uses mediumPattern, type 3 uses fastPattern and any
     * other value uses this array; setPattern copies the chosen array into pattern.
     */
    public final int[] defaultPattern = {120, 120, 120};
    public final int[] mediumPattern = {90, 90, 90, 90, 300};
    public final int[] fastPattern = {50, 50, 50, 50, 50, 100};

    public final t_2 torch;
    /**
     * Records the requested torch state rather than the hardware's: enableTorchMode flips it even
     * when the manager is null, the id is empty or setTorchMode throws.
     */
    public boolean torchOn = false;
    /**
     * Raw list of boxed Integer durations, cleared and refilled as a whole by setPattern.
     */
    public final ArrayList pattern = new ArrayList();
    /**
     * Index into pattern; startPulse resets it to 0.
     */
    public int step = 0;
    // true while the pattern list is being rebuilt
    public boolean updating = false;
    /**
     * Runnable built with this instance; startPulse posts it and stopPulse and release remove it.
     */
    public final g3.a_2 pulse = new g3.a_2(5, this);


    public FlashPattern(ContextWrapper service, Handler handler) {
        context = service;
        this.handler = handler;
        // The initial pattern comes from the stored flash type; setPattern never touches torch, so
        // calling it before torch is assigned works.
        int flashType = FlashContact.Companion.currentFlashType();
        setPattern(flashType);
        torch = new t_2(service);
    }

    public final void setPattern(int type) {
        updating = true;
        pattern.clear();
        // Example: type 3 leaves pattern as [50, 50, 50, 50, 50, 100], while type 0 or any unknown
        // value gives [120, 120, 120].
        switch (type) {
            case 2:
                for (int duration : mediumPattern) {
                    pattern.add(duration);
                }
                break;
            case 3:
                for (int duration : fastPattern) {
                    pattern.add(duration);
                }
                break;
            default:
                for (int duration : defaultPattern) {
                    pattern.add(duration);
                }
                break;
        }
        updating = false;
    }

    public final void enableTorchMode(boolean enable) {
        Log.d("FlashPattern", "enableTorchMode: " + enable);
        // Enabling when torchOn is already true, or disabling when it is false, makes no camera
        // call.
        if (enable) {
            if (!torchOn) {
                String cameraId = (String) torch.I;
                CameraManager manager = (CameraManager) torch.J;
                if (manager != null) {
                    try {
                        if (!cameraId.isEmpty()) {
                            manager.setTorchMode(cameraId, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                torchOn = true;
            }
        } else if (torchOn) {
            String cameraId = (String) torch.I;
            CameraManager manager = (CameraManager) torch.J;
            if (manager != null) {
                try {
                    if (!cameraId.isEmpty()) {
                        manager.setTorchMode(cameraId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            torchOn = false;
        }
    }

    public final void startPulse() {
        Log.d("FlashPattern", "startPulse: ");
        // Without the CAMERA permission nothing is posted and step keeps its old value.
        if (context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // A new pulse starts at the pattern's first step.
            step = 0;
            // A zero delay queues the first run on the handler's thread instead of running it
            // inside this call.
            handler.postDelayed(pulse, 0);
        }
    }

    public final void stopPulse() {
        // Removing the callback first keeps a queued pulse from running after the torch is
        // switched off.
        handler.removeCallbacks(pulse);
        if (torchOn) {
            enableTorchMode(false);
        }
    }

    public final void release() {
        handler.removeCallbacks(pulse);
        if (torchOn) {
            enableTorchMode(false);
        }
    }
}
