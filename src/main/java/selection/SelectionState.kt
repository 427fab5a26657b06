package selection

import android.widget.RadioGroup

/** The choice of a radio group: select(index) checks the button at that index. */
class SelectionState(@JvmField val group: RadioGroup) {
    fun select(index: Int) {
        // An index outside the group's children gives null, and the check is skipped.
        group.getChildAt(index)?.let { group.check(it.id) }
    }
}
