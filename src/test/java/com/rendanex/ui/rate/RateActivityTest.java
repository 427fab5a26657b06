/*
 * Opens the rating screen, sets a star count and presses Submit, then checks which activity is
 * launched. Two stars lead to a mail chooser whose feedback subject names the app's package, and
 * five stars lead to the store page; either way the screen finishes.
 */
package com.rendanex.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.widget.RatingBar;
import app.billing.AdConfig;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rating the app; few stars send feedback by e-mail, many open the store page. */
@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // Static fields are reset so nothing from an earlier test changes the screen's behaviour.
        AdConfig.instance = null;
        a_2.a = null;
    }

    private RateActivity rate(float stars) {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(stars);
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    @Test
    public void fewStarsSendFeedbackByMail() {
        RateActivity activity = rate(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent inside EXTRA_INTENT, so the real intent is unwrapped
        // from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Uri.decode undoes the percent-encoding of the mailto data so the subject can be matched
        // as plain text.
        assertTrue(Uri.decode(mail.getDataString()).endsWith("&subject=[" + app.getPackageName() + "] - Feedback"));
        // With a default of 0 this fails if a low rating never writes the key, not only if it
        // writes another value.
        assertEquals(-1L, ((SharedPreferences) TaggedHolder.getInstance().value).getLong("has.ask.rate.at", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void manyStarsOpenTheStorePage() {
        RateActivity activity = rate(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
