// Stands in for fragment's SpecialEffectsController.Operation.State (package-private in the served
// fragment 1.3.6): the state a fragment's view ends in, applied to the view.
package states

import android.view.View
import android.view.ViewGroup

object ViewStates {
    enum class State { REMOVED, VISIBLE, GONE, INVISIBLE }

    @JvmStatic
    fun applyState(state: State, view: View) {
        when (state) {
            State.REMOVED -> (view.parent as ViewGroup?)?.removeView(view)
            State.VISIBLE -> view.visibility = View.VISIBLE
            State.GONE -> view.visibility = View.GONE
            State.INVISIBLE -> view.visibility = View.INVISIBLE
        }
    }
}
