/*
 * Starts LaunchActivity after clearing a_2.a and initialising AdConfig. It then checks that a_2.a
 * is set with both initialized and enabled true, that the splash is launched and that this screen
 * finishes.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.a_2;
import app.billing.AdConfig;
import com.rendanex.ui.splash.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older launcher asks for ad consent, starts the ads once they may be asked for, then goes on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void consentStartsTheAdsThenOpensTheSplash() {
        a_2.a = null;
        AdConfig.init(RuntimeEnvironment.getApplication());
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Idle so the work posted during startup has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a_2.a.initialized && a_2.a.enabled);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
