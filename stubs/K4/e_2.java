// Stands in for the ad library's ad cache counters (outside code, not served). This stand-in
// loads no ads, so every unit counts zero ads loaded and zero preloaded.
package K4;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static int a(Context context, String unitId) {
        return 0;
    }

    public static int d(Context context, String unitId, boolean isPreload) {
        return 0;
    }
}
