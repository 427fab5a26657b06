package Y8

import android.os.Build
import app.dialer.export.ExportBlockedNumbersDialog
import app.function.types.Callback
import extensions.config
import org.priroto.commons.activities.ManageBlockedNumbersActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The blocked-numbers screen's callbacks (FunctionAdapter 9 and 10), by [kind]: 1 exports to the
 * File that the export dialog chose (its folder is kept for the next export); 2 opens the export
 * dialog once the write permission is granted; 3 picks the file to import once the read
 * permission is granted.
 */
class b_2(@JvmField val activity: ManageBlockedNumbersActivity, @JvmField val kind: Int) : Callback {
    override fun apply2(value: Any?): Any? {
        when (kind) {
            1 -> {
                val file = value as File
                // The folder is stored before the export runs, so the next dialog opens there even
                // if this export fails.
                activity.config.sharedPrefs.edit().putString(LAST_EXPORT_PATH, file.parent).apply()
                // From Q on, the export goes through a picked file under the same name. Before Q
                // the file is opened directly, and one that cannot be opened passes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.pickExportFile(file.name)
                } else {
                    activity.exportBlockedNumbersTo(runCatching { FileOutputStream(file) }.getOrNull())
                }
            }
            2 -> if (value as Boolean) {
                // The default is non-null, so !! holds; the path is empty until an export has
                // stored a folder.
                val path = activity.config.sharedPrefs.getString(LAST_EXPORT_PATH, "")!!
                ExportBlockedNumbersDialog(activity, path, false, b_2(activity, 1))
            }
            else -> if (value as Boolean) activity.pickImportFile()
        }
        return Unit
    }

    companion object {
        private const val LAST_EXPORT_PATH = "last_blocked_numbers_export_path"
    }
}
