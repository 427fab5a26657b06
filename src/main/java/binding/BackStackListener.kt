package binding

import androidx.fragment.app.FragmentManager
import org.priroto.phone.activities.CallActivity

/** Kind 0: once the call screen's back stack is empty again its views are refreshed for the call. */
class BackStackListener(val activity: CallActivity, val kind: Int) : FragmentManager.OnBackStackChangedListener {
    /**
     * A change that leaves entries on the stack does nothing. Only a return to zero entries
     * refreshes the call views.
     */
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount == 0) activity.refreshCallUi()
    }
}
