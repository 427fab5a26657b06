// Stands in for the ad library's ad-count source (outside code, not served): how many ads of a unit
// are loaded and preloaded. Implemented by incall.CallStateHolder.
package K4;

import android.content.Context;

public interface b_2 {
    int a(Context context, String unitId);

    int p(Context context, String unitId, boolean isPreload);
}
