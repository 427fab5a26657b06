package files

import app.dialer.actions.TaskRunner
import app.function.types.Callback
import pickers.FilePickerDialog

/** Hands a listed folder to the picker, by [kind]; 1: shows it on the main thread (TaskRunner's picker kind). */
class FileListCallback(@JvmField val picker: FilePickerDialog, @JvmField val kind: Int) : Callback {
    override fun apply2(value: Any?): Any? {
        picker.activity.runOnUiThread(TaskRunner(picker, 29, value))
        return Unit
    }
}
