// Stands in for Compose UI's TextInputServiceAndroid (internal in the served ui 1.7.7): the queued
// input commands that its frame callback processes, and the input-method host it drives.
package textinput

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.SoftwareKeyboardControllerCompat

class InputSessionCoordinator(view: View) {
    class ImeHost(@JvmField val view: View) {
        @JvmField val inputMethodManager: Lazy<InputMethodManager> =
            lazy(LazyThreadSafetyMode.NONE) { view.context.getSystemService(InputMethodManager::class.java) }
        @JvmField val keyboardHolder = SoftwareKeyboardControllerCompat(view)
    }

    class Commands {
        private val list = ArrayList<TextInputCommand>()
        val size: Int get() = list.size
        val items: Array<Any?> get() = list.toTypedArray()
        fun add(command: TextInputCommand) = list.add(command)
        fun clear() = list.clear()
    }

    @JvmField var frameCallback: Runnable? = null
    @JvmField val pendingCommands = Commands()
    @JvmField val imeHost = ImeHost(view)
}
