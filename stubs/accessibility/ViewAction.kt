// Stands in for the renamed accessibility-action callback of the served view libraries.
package accessibility

import android.view.View

interface ViewAction {
    fun perform(target: View): Boolean
}
