package com.rendanex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rendanex.ad.other.IOtherProvider;
import com.rendanex.ad.other.OtherFactory;
import com.rendanex.ad.view.OtherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The "other apps" list is fetched from storage, and OtherView promotes one and opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    @Test
    public void fetchedAppIsShownAndOpensItsStorePage() {
        // Releasing first drops any provider kept from an earlier test, so init builds a new one.
        OtherFactory.Companion.release();
        IOtherProvider provider = OtherFactory.Companion.init(RuntimeEnvironment.getApplication());
        boolean[] fetched = {false};
        // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE; the
        // boolean array is a slot the lambda can write.
        provider.fetchOtherData(ok -> {
            fetched[0] = ok;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fetched[0]);
        // the only listed app is never suggested to itself
        assertNull(provider.suggestOther("com.example.tinyapp"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OtherView view = new OtherView(activity, null);
        activity.setContentView(view);
        // Idling lets the view load its data after it is attached, before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        // Takes the intent the click started; if nothing had started, this is null and the next
        // line throws.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.tinyapp", store.getDataString());
    }
}
