// Stands in for androidx.core's TextViewCompat.OreoCallback (private there): the selection
// action-mode callback that TextViewCompat wraps around a TextView's own on API 26-27. It hands
// every call on to the wrapped callback.
package textwidget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class ActionModeCallbackWrapper(@JvmField val wrappedCallback: ActionMode.Callback, @JvmField val textView: TextView) :
    ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = wrappedCallback.onCreateActionMode(mode, menu)

    /**
     * Unlike OreoCallback, this does not rebuild the process-text menu items first.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = wrappedCallback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = wrappedCallback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = wrappedCallback.onDestroyActionMode(mode)
}
