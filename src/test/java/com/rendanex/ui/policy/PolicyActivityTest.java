/*
 * Walks PolicyActivity's pager with its Next button. The first two clicks store read.tern and
 * read.policy in the TaggedHolder preferences and move to pages 1 and 2. Next clicks on page 2 ask
 * for the dialer role, and the page only advances once an OK result arrives while the telecom
 * shadow names this app as default dialer. The last click finishes with RESULT_OK.
 */
package com.rendanex.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.telecom.TelecomManager;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.billing.AdConfig;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The terms pager with its default-phone-app page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // Both static fields are reset to null before the test, so nothing carries in from tests
        // run earlier in the same process.
        AdConfig.instance = null;
        a_2.a = null;
    }

    @Test
    public void pagesRecordTheReadingAskForTheDialerRoleAndReturnOk() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, new Intent(app, PolicyActivity.class))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = policy.findViewById(R.id.viewPager);
        View next = policy.findViewById(R.id.btnNext);
        // This test never sets TaggedHolder, so the preferences read here are the ones in place
        // after the activity's setup.
        SharedPreferences prefs = (SharedPreferences) TaggedHolder.getInstance().value;

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("read.tern", false));
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("read.policy", false));
        assertEquals(2, pager.getCurrentItem());

        // not yet the default phone app: the role is asked for and the page stays until it is held
        next.performClick();
        // On page 2, Next starts ACTION_REQUEST_ROLE for a result instead of turning the page.
        ShadowActivity.IntentForResult request = shadowOf(policy).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // A cancelled answer leaves the pager on page 2, and the next click asks for the role
        // again.
        shadowOf(policy).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, pager.getCurrentItem());
        next.performClick();
        request = shadowOf(policy).getNextStartedActivityForResult();
        // This app is made the default dialer before the OK result is delivered, so the result
        // handling sees the role held and moves to page 3.
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(policy).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());

        assertFalse(policy.isFinishing());
        next.performClick();
        assertTrue(policy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
    }
}
