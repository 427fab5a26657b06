/*
 * Writes a red 300×600 PNG into the cache directory and launches the crop screen on its path. The
 * helper spins the main looper until the crop view holds an image, then the crop button is clicked
 * and the looper is spun again until the activity finishes. The returned intent must name a
 * non-empty JPEG under files/style and carry the type code 1. A second test launches without the
 * path extra and expects the screen to close at once.
 */
package com.rendanex.ui.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import com.canhub.cropper.CropImageView;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picked image is cropped and saved as an image background for the caller. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /**
     * Polls up to 500 times, draining the main looper and sleeping 10 ms between checks, so
     * background decoding and saving get about five seconds; the final assert fails the test if
     * the condition never turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cropsAndReturnsTheSavedImage() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("arg_path", picked.getPath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        CropImageView cropView = activity.findViewById(R.id.cropView);
        // Cropping can only start once the picked file has been decoded into the view, which a
        // non-null cropped image shows.
        await(() -> cropView.getCroppedImage() != null);

        activity.findViewById(R.id.btnCrop).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File saved = new File(result.getStringExtra("arg_result_path"));
        assertEquals(new File(activity.getFilesDir(), "style"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertEquals(1, result.getIntExtra("arg_bg_type", 0));
    }

    @Test
    public void withoutAPathTheScreenCloses() {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
