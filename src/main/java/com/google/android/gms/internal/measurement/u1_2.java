package com.google.android.gms.internal.measurement;

import android.graphics.Color;

import java.util.Locale;

/**
 * Merged static helper (colour and text formatting of the commons views). Whoever needs another
 * member appends it at the end.
 */
public final class u1_2 {
    private u1_2() {
    }

    /** The colour with its alpha scaled by factor (0.5 halves its opacity). */
    public static int c(float factor, int color) {
        // Alpha 255 with factor 0.5 gives 128, because 127.5 rounds up. Keep factor within 0..1 so
        // alpha stays within 0..255.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A duration in seconds as mm:ss text, hh:mm:ss from one hour on (61 gives "01:01"). */
    public static String m(int seconds) {
        // 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /** A text colour readable on color: dark grey on light colours, white on dark ones. */
    public static int k(int color) {
        // Alpha is forced opaque so that only the RGB part decides the luminance.
        return androidx.core.graphics.ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5
                ? 0xFF333333 : Color.WHITE;
    }

    /** A content uri of file that the camera may write to, through the cropper's file provider. */
    public static android.net.Uri o(android.content.Context context, java.io.File file) {
        // The authority must match a provider declared in the manifest. getUriForFile throws when
        // file lies outside that provider's configured paths.
        return androidx.core.content.FileProvider.getUriForFile(context,
                context.getPackageName() + ".cropper.fileprovider", file);
    }
}
