/*
 * Lets the user manage the system's blocked numbers. The view model a_2 publishes the provider
 * rows through a state flow, and the Compose screen renders whatever that flow holds. Screen
 * actions call back into the activity. Each import, export and delete touches the provider on a
 * worker thread, then calls model.b() to reload, which is how the screen sees the change. File
 * choices come back through onActivityResult, keyed by the request codes in the companion. Toasts
 * are posted back to the UI thread.
 */
package org.priroto.commons.activities

import android.app.Application
import android.app.role.RoleManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BlockedNumberContract.BlockedNumbers
import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.AndroidViewModel
import app.dialer.export.ExportBlockedNumbersDialog
import extensions.config
import app.function.types.Callback
import app.block.ui.SearchResultsContent
import app.block.ui.SelectRangeAction
import app.block.ui.SelectionChangeAction
import app.block.ui.SelectionStateAction
import app.block.ui.ToggleSelectionAction
import com.google.android.gms.internal.measurement.b as blockedNumberRow
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.myphotodialer.dialcolor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import model.ItemKey
import org.priroto.phone.activities.SimpleActivity
import org.priroto.phone.activities.createDocument
import telecom.TelecomUtils
import java.io.OutputStream
import kotlin.concurrent.thread

/**
 * The blocked numbers of BlockedNumberContract: list, select (long press, then taps; a long press in
 * selection mode selects the range up to that row), delete, copy, import from a text file and
 * export to one (comma separated). Before Android 10 import and export ask for the storage
 * permission first (e0).
 */
class ManageBlockedNumbersActivity : SimpleActivity() {
    /** The screen's state: [c] holds the blocked numbers, null until the first load is done. */
    class a_2(application: Application) : AndroidViewModel(application) {
        @JvmField
        val c = MutableStateFlow<ImmutableList<ItemKey>?>(null)

        /** Reads the blocked numbers on a background thread and publishes them in [c]. */
        fun b() {
            val context: Context = getApplication()
            // Each call starts a new thread and replaces the whole list once the read finishes.
            // The flow is never updated item by item.
            thread { c.value = readBlockedNumbers(context).toImmutableList() }
        }
    }

    /**
     * viewModels scopes the model to this activity, so the list survives configuration changes
     * instead of being read again.
     */
    private val model: a_2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the content is set, so the first frame sees null and shows an
        // empty box until the rows arrive.
        model.b()
        setContent {
            // The app's theme (theme.AppTheme), of the type that the colour settings give.
            I4.a_2.b(composableLambda(currentComposer, 0x6d62b0e1, true, @Composable {
                // collectAsState recomposes the screen whenever a reload publishes a new list,
                // including lists set from worker threads.
                val blockedNumbers by model.c.collectAsState()
                BlockedNumbersScreen(
                    blockedNumbers,
                    onBackClick = ::finish,
                    onImport = ::tryImportBlockedNumbers,
                    onExport = ::tryExportBlockedNumbers,
                    onDelete = ::deleteBlockedNumbers,
                    onCopy = ::copyNumbers
                )
            }), W.p_2(currentComposer), 0)
        }
    }

    /** Import (as FunctionAdapter kind 9): pick a text file; before Android 10 after the read permission. */
    private fun tryImportBlockedNumbers() {
        // From Android 10 the file picker needs no storage permission, so it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) pickImportFile() else e0(1, Y8.b_2(this, 3))
    }

    /** Export (as FunctionAdapter kind 10): the export dialog; before Android 10 after the write permission. */
    private fun tryExportBlockedNumbers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ExportBlockedNumbersDialog(this, config.sharedPrefs.getString("last_blocked_numbers_export_path", "")!!, true, Y8.b_2(this, 1))
        } else {
            e0(2, Y8.b_2(this, 2))
        }
    }

    fun pickImportFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain")
        try {
            // If no app can handle the picker intent, the error is shown rather than the activity
            // crashing.
            startActivityForResult(intent, PICK_IMPORT_SOURCE)
        } catch (e: Exception) {
            TelecomUtils.showError(this, e)
        }
    }

    /** Asks for the commons permission [permissionId] (1 read storage, 2 write storage); [callback] gets the answer. */
    fun e0(permissionId: Int, callback: Callback) {
        // Adapts the permission result lambda to the Callback interface.
        handlePermission(permissionId) { callback.apply2(it) }
    }

    /** Asks to become the call-screening app (Android 10 and later), which blocking calls needs. */
    fun l0() {
        val roleManager = getSystemService(RoleManager::class.java)
        // The request is made only when the role exists and is not yet held, so calling this again
        // after it is granted opens nothing.
        if (roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) && !roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
            startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), REQUEST_CALL_SCREENING)
        }
    }

    /** Export to [fileName] (Y8.b_2 kind 1 on Android 10 and later): the user picks where the document goes. */
    fun pickExportFile(fileName: String) {
        // The chosen document comes back in onActivityResult under PICK_EXPORT_FILE.
        createDocument(fileName, "text/plain", PICK_EXPORT_FILE)
    }

    /** Writes the blocked numbers, comma separated, to [stream] and closes it; null tells of a failure. */
    fun exportBlockedNumbersTo(stream: OutputStream?) {
        // A null stream means the output document could not be opened, so only an error toast is
        // shown.
        if (stream == null) {
            TelecomUtils.showToast(this, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
            return
        }
        thread {
            // The numbers are read fresh from the provider, not taken from what the screen shows.
            val numbers = readBlockedNumbers(this)
            val message = try {
                // The numbers are joined by commas only, which importBlockedNumbers splits on, so
                // an exported file can be imported again. use closes both the writer and the
                // stream.
                stream.bufferedWriter().use { it.write(numbers.joinToString(",") { item -> item.number }) }
                // An empty list still writes an empty file but reports that there was nothing to
                // export.
                if (numbers.isEmpty()) R.string.no_entries_for_exporting else R.string.exporting_successful
            } catch (e: Exception) {
                R.string.unknown_error_occurred
            }
            runOnUiThread { TelecomUtils.showToast(this, message, Toast.LENGTH_SHORT) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or a result without a URI, is ignored.
        if (requestCode == PICK_IMPORT_SOURCE && resultCode == RESULT_OK && uri != null) {
            importBlockedNumbers(uri)
        } else if (requestCode == PICK_EXPORT_FILE && resultCode == RESULT_OK && uri != null) {
            // Mode "wt" truncates an existing document, so old content never trails the new list.
            exportBlockedNumbersTo(contentResolver.openOutputStream(uri, "wt"))
        }
    }

    /** Blocks every phone number of the text file (separated by new lines, commas or semicolons); other text is skipped. */
    private fun importBlockedNumbers(uri: Uri) {
        thread {
            val numbers = try {
                // The text is split on each separator character, so "\r\n" yields empty pieces;
                // after trimming, these fail the phone pattern and are dropped, as is text such as
                // "abc". distinct keeps a number repeated in the file only once.
                contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
                    .split('\n', '\r', ',', ';').map { it.trim() }.filter { Patterns.PHONE.matcher(it).matches() }.distinct()
            } catch (e: Exception) {
                // If the file cannot be read, the error is shown and nothing is inserted.
                // return@thread ends only the worker lambda.
                runOnUiThread { TelecomUtils.showError(this, e) }
                return@thread
            }
            for (number in numbers) {
                val values = ContentValues()
                values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
                // Each number is one insert of the original number only.
                contentResolver.insert(BlockedNumbers.CONTENT_URI, values)
            }
            // The list is reloaded from the provider after all inserts, so the screen shows what
            // was actually stored.
            model.b()
            runOnUiThread {
                // The message depends on how many numbers were parsed, not on how many inserts
                // succeeded.
                val message = if (numbers.isEmpty()) R.string.no_entries_for_importing else R.string.importing_successful
                TelecomUtils.showToast(this, message, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun deleteBlockedNumbers(ids: Set<Long>) {
        thread {
            for (id in ids) {
                // Each row is deleted by its COLUMN_ID, appended to the content URI, one call per
                // selected id.
                contentResolver.delete(ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id), null, null)
            }
            // The list is reloaded once, after all deletes.
            model.b()
        }
    }

    private fun copyNumbers(items: List<ItemKey>) {
        val clipboard = getSystemService(ClipboardManager::class.java)
        // The copied numbers are separated by new lines, one per selected item.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.blocked_numbers), items.joinToString("\n") { it.number }))
        TelecomUtils.showToast(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
    }

    companion object {
        /**
         * These request codes tell the results apart in onActivityResult. REQUEST_CALL_SCREENING
         * is used only by l0.
         */
        private const val PICK_IMPORT_SOURCE = 11
        private const val PICK_EXPORT_FILE = 21
        private const val REQUEST_CALL_SCREENING = 1010

        /** The rows of BlockedNumberContract.BlockedNumbers, as list items. */
        @JvmStatic
        fun readBlockedNumbers(context: Context): ArrayList<ItemKey> {
            val list = ArrayList<ItemKey>()
            val projection = arrayOf(BlockedNumbers.COLUMN_ID, BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumbers.COLUMN_E164_NUMBER)
            context.contentResolver.query(BlockedNumbers.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1) ?: ""
                    // When there is no E.164 form, the original number is used, so
                    // normalizedNumber is never null. The compare form is derived from that value.
                    val normalized = cursor.getString(2) ?: number
                    // The row id is later used both as the list key and for deletion. The contact
                    // name is left null because this query does not look one up.
                    list.add(ItemKey(number, normalized, U1_2.G(normalized), null, cursor.getLong(0)))
                }
            }
            return list
        }
    }
}

/**
 * The screen: the first commit's [SearchResultsContent] swaps the plain toolbar (B1_2.h) and the
 * selection toolbar (B1_2.a); each row is B1_2.b.
 */
@Composable
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
private fun BlockedNumbersScreen(
    blockedNumbers: ImmutableList<ItemKey>?, onBackClick: () -> Unit, onImport: () -> Unit, onExport: () -> Unit,
    onDelete: (Set<Long>) -> Unit, onCopy: (List<ItemKey>) -> Unit
) {
    // This holds the ids of the selected rows. An empty set means the screen is not in selection
    // mode.
    val selection = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val haptic = LocalHapticFeedback.current
    val endSelection = remember { SelectionStateAction(selection, 3) }
    val colors = MaterialTheme.colorScheme
    val toolbars = SearchResultsContent(
        blockedNumbers, selection, endSelection, onCopy, onDelete, colors.onSurface.value.toLong(),
        TopAppBarDefaults.windowInsets, onBackClick, TopAppBarDefaults.topAppBarColors(), R.string.manage_blocked_numbers,
        TopAppBarDefaults.TopAppBarExpandedHeight.value, colors.onSurface.value.toLong(), onImport, onExport, null
    ) as @Composable (Boolean) -> Unit
    // Crossfade passes the toolbar content false or true and animates the change as selection mode
    // starts or ends.
    Scaffold(topBar = { Crossfade(selection.value.isNotEmpty(), label = "toolbar", content = toolbars) }) { padding ->
        if (blockedNumbers.isNullOrEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                if (blockedNumbers != null) Text(stringResource(R.string.no_blocked_numbers))
            }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Rows are keyed by provider id, so a reload after deleting or importing keeps
                // each row's state attached to the same number.
                itemsIndexed(blockedNumbers, key = { _, item -> item.id }) { index, item ->
                    val selected = item.id in selection.value
                    // A tap toggles a row only while something is already selected. Outside
                    // selection mode it does nothing.
                    blockedNumberRow(Modifier, item, onClick = {
                        if (selection.value.isNotEmpty()) ToggleSelectionAction(selected, selection, item).invoke()
                    }, onLongClick = {
                        if (selection.value.isEmpty()) {
                            // Only the long press that starts selection gives haptic feedback
                            // here. The range action gets the haptic object itself.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            SelectionChangeAction(selection, item, 0).invoke()
                        } else {
                            SelectRangeAction(blockedNumbers, index, haptic, selection).invoke()
                        }
                    }, selected)
                }
            }
        }
    }
}
