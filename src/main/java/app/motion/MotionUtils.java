/*
 * Shared interpolator instances and interpolation helpers for animation code.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class MotionUtils {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return AnimationUtils.lerp(f, f2, f3);
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2 and holds the ends outside that range: with f=0,
     * f2=100, f3=0.2 and f4=0.6, f5=0.4 gives fraction 0.5 and result 50, f5=0.1 gives 0, and
     * f5=0.9 gives 100. Testing both ends first also avoids dividing by zero when f3 equals f4.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Interpolates from i toward i2 by fraction f and rounds the offset before adding i;
     * lerpInt(10, 0.25f, 20) rounds 2.5 to 3, giving 13.
     */
    public static int lerpInt(int i, float f, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
