// Stands in for fragment's SpecialEffectsController.Operation (package-private in the served
// fragment 1.3.6): a fragment and the view state it ends in.
package effects

import androidx.fragment.app.Fragment
import states.ViewStates

class FragmentOperation(@JvmField val fragment: Fragment, @JvmField val finalState: ViewStates.State)
