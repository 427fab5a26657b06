package app.sources

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import contactmodel.ContactSource

/**
 * The filter-contact-sources dialog: its list of all sources, the screen it serves and what runs
 * once the shown sources changed; its OK button is DialogClickListener kind 8.
 */
class ContactSourcesState(
    @JvmField val host: Any,
    @JvmField val allSources: List<ContactSource>,
    @JvmField val bindingLazy: Lazy<Views>,
    @JvmField val onDone: () -> Unit,
) {
    /**
     * Null until the dialog is built; kept so its OK handler can reach it.
     */
    @JvmField
    var dialog: AlertDialog? = null

    /** The dialog's list of sources. */
    class Views(@JvmField val recyclerView: RecyclerView)
}
