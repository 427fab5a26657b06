// Stands in for material's SideSheetBehavior.StateSettlingTracker (private in material, and the served
// material 1.4.0 has no side sheets): posts the settling step until the sheet reaches targetState.
package sheets

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior

class SettleTracker(@JvmField val owner: SideSheetBehavior<*>, private val view: View, private val step: Runnable) {
    @JvmField var posted = false
    @JvmField var targetState = 0

    fun continueSettling(state: Int) {
        targetState = state
        if (!posted) {
            view.postOnAnimation(step)
            posted = true
        }
    }
}
