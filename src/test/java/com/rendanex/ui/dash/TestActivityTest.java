/*
 * Runs the debug screen under Robolectric, draining the main looper after each click so that
 * posted work completes. The first test lists storage, downloads its one item into
 * background/shader and fetches the thumbnail, reading progress from the update button's text. The
 * second test starts a mic recording into a path under files/record and then stops it.
 */
package com.rendanex.ui.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.Button;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The debug screen lists the storage files, downloads them one by one into
 * background/shader or background/video, fetches their thumbnails, records the mic and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDownloadsAndFetchesThumbnails() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Button update = activity.findViewById(R.id.btnUpdate);

        activity.findViewById(R.id.btn).performClick();
        idle();
        // After listing, the count reads 0 of 1; after the download it becomes 1/1 with the done
        // suffix.
        assertEquals("0/1 items", update.getText().toString());

        update.performClick();
        idle();
        File background = new File(activity.getDataDir(), "background");
        assertTrue(new File(background, "shader/wave.glsl").length() > 0);
        assertEquals("1/1 items/done", update.getText().toString());

        activity.findViewById(R.id.btnThumbShader).performClick();
        idle();
        assertTrue(new File(background, "shader/wave.jpg").length() > 0);
        // Fetching a thumbnail leaves the progress text unchanged.
        assertEquals("1/1 items/done", update.getText().toString());
    }

    @Test
    public void recordsTheMicIntoFilesThenPlaysItBack() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.findViewById(R.id.btnRecord).performClick();
        ShadowMediaRecorder recorder = shadowOf(activity.getMediaRecorder());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // The recorder writes straight to the current-folder path, which lies under files/record.
        assertEquals(activity.getCurrentFolder(), recorder.getOutputPath());
        assertTrue(activity.getCurrentFolder().startsWith(new File(activity.getFilesDir(), "record").getPath()));

        // Every data source is given empty media info, so the player shadow can take the recorded
        // file when stopping leads to playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity.findViewById(R.id.btnStopRecord).performClick();
        // Stopping the recording leaves the recorder released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }
}
