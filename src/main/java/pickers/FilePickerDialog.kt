package pickers

import app.callbacks.KeyBackListener
import app.click.handlers.ActionClickListener
import android.content.Context
import android.os.Environment
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.actions.ActionRunner
import com.rendanex.myphotodialer.dialcolor.R
import models.FileItem
import org.priroto.commons.views.Breadcrumbs
import org.priroto.commons.views.MyFloatingActionButton
import org.priroto.commons.views.MyRecyclerView
import org.priroto.commons.views.MyTextView
import org.priroto.phone.activities.SimpleActivity

/**
 * Picks a file, or with pickFile false a folder. The items of [currentPath] are listed
 * off the main thread (dialer ActionRunner kind 11) and shown by TaskRunner's picker kind;
 * tapping a folder opens it, tapping a file (or ok in folder mode) hands the path to [callback].
 * Its button lists hidden items too, behind the app lock when that is on (ActionClickListener 5).
 */
class FilePickerDialog @JvmOverloads constructor(
    @JvmField val activity: SimpleActivity,
    @JvmField var currentPath: String = Environment.getExternalStorageDirectory().absolutePath,
    @JvmField val pickFile: Boolean = true,
    @JvmField var showHidden: Boolean = false,
    private val callback: (String) -> Unit = {},
) {
    @JvmField var lastPath = ""
    @JvmField var firstLoad = true
    /** As TaskRunner's picker kind reads it: files are picked, so a folder with no subfolders is opened, not chosen. */
    @JvmField val folderMode = pickFile
    @JvmField val scrollStates = HashMap<String, Parcelable?>()
    @JvmField val binding: Binding
    @JvmField val dialog: AlertDialog

    /** The folder being listed. */
    val path: String get() = currentPath
    val context: Context get() = activity

    init {
        val root = activity.layoutInflater.inflate(R.layout.dialog_file_picker, null, false) as CoordinatorLayout
        binding = Binding(
            root,
            root.findViewById(R.id.filepicker_list),
            root.findViewById(R.id.filepicker_breadcrumbs),
            root.findViewById(R.id.filepicker_placeholder),
        )
        binding.itemsList.layoutManager = LinearLayoutManager(activity)
        val showHiddenButton = root.findViewById<MyFloatingActionButton>(R.id.filepicker_fab_show_hidden)
        // The button is hidden when hidden items are listed already.
        showHiddenButton.visibility = if (showHidden) View.GONE else View.VISIBLE
        showHiddenButton.setOnClickListener(ActionClickListener(this, 5, showHiddenButton))
        // Tapping a breadcrumb lists that folder.
        binding.breadcrumbs.listener = { path ->
            currentPath = path
            refresh()
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(if (pickFile) R.string.select_file else R.string.select_folder)
            .setView(root)
            .setNegativeButton(R.string.cancel, null)
        // Only folder mode has OK; file mode picks by tapping a file.
        if (!pickFile) builder.setPositiveButton(android.R.string.ok) { _, _ -> selectCurrent() }
        // The dialog is shown before the first refresh, so dialog is set before the listing can
        // use it.
        dialog = builder.show()
        dialog.setOnKeyListener(KeyBackListener(1, this))
        refresh()
    }

    /** Lists [currentPath] again. */
    fun refresh() {
        binding.placeholder.visibility = View.VISIBLE
        // Each call starts a new thread for the listing.
        Thread { ActionRunner(11, this).invoke() }.start()
    }

    fun selectCurrent() {
        callback(currentPath)
        // The path is delivered before the dialog is dismissed.
        dialog.dismiss()
    }

    fun onItemClick(item: FileItem) {
        if (item.isDirectory) {
            currentPath = item.path
            refresh()
        } else if (pickFile) {
            callback(item.path)
            dialog.dismiss()
        }
    }

    /** Layout dialog_file_picker. */
    class Binding(
        @JvmField val root: CoordinatorLayout,
        @JvmField val itemsList: MyRecyclerView,
        @JvmField val breadcrumbs: Breadcrumbs,
        @JvmField val placeholder: MyTextView,
    )
}
