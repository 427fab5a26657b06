/*
 * Launches the answer-button picker, waits for its list to fill from the downloaded sets, taps the
 * first row and checks that the returned AnswerButton names two non-empty files, one for answer
 * and one for reject. A second test points the storage property at an empty temp directory and
 * expects a toast whose text starts with "Object does not exist". The Sugar database is opened
 * inside each test and closed after it.
 */
package com.rendanex.ui.callui.aswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.orm.SugarContext;
import com.rendanex.model.AnswerButton;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer/decline button sets are downloaded, unpacked and listed; a tap returns the set. */
@RunWith(RobolectricTestRunner.class)
public class AnswerButtonActivityTest {
    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void downloadedButtonsAreListedAndTheTappedOneIsReturned() throws Exception {
        SugarContext.init(RuntimeEnvironment.getApplication());
        AnswerButtonActivity activity = Robolectric.buildActivity(AnswerButtonActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Downloading and unpacking finish outside this thread's call, so rows are awaited for up
        // to 300 rounds of a 10 ms sleep followed by a looper drain.
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        AnswerButton button = result.getParcelableExtra("arg_answer_button", AnswerButton.class);
        assertTrue(new File(button.getAnswer()).length() > 0);
        assertTrue(new File(button.getReject()).length() > 0);
    }

    /** The download fails: the screen says why instead of crashing. */
    @Test
    public void failedDownloadIsReported() throws Exception {
        // Set before the database and the activity start, so the download reads from the empty
        // directory. It is cleared in finally because system properties are process-wide and would
        // otherwise reach later tests.
        System.setProperty("firebase.storage.dir", java.nio.file.Files.createTempDirectory("empty").toString());
        try {
            SugarContext.init(RuntimeEnvironment.getApplication());
            Robolectric.buildActivity(AnswerButtonActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Object does not exist"));
        } finally {
            System.clearProperty("firebase.storage.dir");
        }
    }
}
