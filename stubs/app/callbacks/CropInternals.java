// Reaches members of the image cropper library (com.canhub.cropper) that its decompiled copies in
// app/callbacks use but cannot name from Kotlin: the Kotlin-internal CropOverlayView (public in
// bytecode, so Java can call it) and CropImageActivity's private fields (by reflection).
package app.callbacks;

import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;

import java.lang.reflect.Field;

public final class CropInternals {
    private CropInternals() {
    }

    /** CropOverlayView.setCropWindowRect(rect) on the overlay view. */
    public static void setCropWindowRect(View overlay, RectF rect) {
        ((CropOverlayView) overlay).setCropWindowRect(rect);
    }

    /** CropOverlayView.setBounds(points, width, height): the image's four corner points. */
    public static void setBounds(View overlay, float[] points, int width, int height) {
        ((CropOverlayView) overlay).setBounds(points, width, height);
    }

    /** The activity's cropImageUri (the image being cropped). */
    public static void setCropImageUri(CropImageActivity activity, Uri uri) {
        try {
            field("cropImageUri").set(activity, uri);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity's cropImageView, or null before its layout is set. */
    public static CropImageView cropImageView(CropImageActivity activity) {
        return (CropImageView) get(activity, "cropImageView");
    }

    /** The activity's latestTmpUri: where the camera was asked to write its picture. */
    public static Uri latestTmpUri(CropImageActivity activity) {
        return (Uri) get(activity, "latestTmpUri");
    }

    private static Object get(CropImageActivity activity, String name) {
        try {
            return field(name).get(activity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field f = CropImageActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
