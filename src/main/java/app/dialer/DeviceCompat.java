/*
 * Static helpers that each make a single platform call: image decoder allocator and memory policy,
 * window display-cutout layout mode, StaticLayout fallback line spacing, the bottom safe inset of
 * a cutout, the music stream's minimum volume and a media session remote user record. No method
 * keeps state, so they can be called in any order.
 */
package app.dialer;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Thin wrappers around platform calls.
 */
public abstract class DeviceCompat {

    /**
     * Makes the decoder allocate software bitmaps.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Sets the mode directly on the params; the change takes effect only once the caller applies
     * these params to a window.
     */
    public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean use) {
        builder.setUseLineSpacingFromFallbacks(use);
    }

    /**
     * The inset is read and not kept, and the method returns nothing, so a caller gets no value
     * from it.
     */
    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Unlike the two fixed setters, this accepts any mode int as given and does no range checking.
     */
    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Only performs the cast: a non-Source object raises ClassCastException, while null passes
     * without error.
     */
    public static void castImageSource(Object raw) {
        ImageDecoder.Source source = (ImageDecoder.Source) raw;
    }

    public static int getMusicMinVolume(AudioManager manager) {
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The parameter order differs from the constructor's, which takes the package name first and
     * then pid and uid.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
