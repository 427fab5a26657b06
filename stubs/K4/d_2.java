// Stands in for the ad library's ad-count comparator (outside code, not served). Implemented by
// incall.CallStateHolder.
package K4;

import android.content.Context;

public interface d_2 {
    c_2 c(Context context, String unitId, b_2 adConfig);
}
