package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** For the tests that wait on background loads: runs the main looper until a condition holds. */
public final class MainLooper {
    /**
     * Runs what the main looper holds (a dialog button's listener, say) before the first check, then gives it a turn
     * and background work 10 ms, up to [tries] times, and asserts the condition once the looper is idle.
     */
    public static void waitFor(int tries, BooleanSupplier condition) {
        // The first idle runs what is already queued before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // There is at most tries × 10 ms of sleeping, for example 1 s for 100 tries.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // This runs anything posted during the last sleep before the final assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
