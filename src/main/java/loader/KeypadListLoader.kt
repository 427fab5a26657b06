package loader

import android.util.Log
import app.base.BaseSuspendTask
import com.google.gson.Gson
import com.rendanex.model.Keypad
import com.rendanex.model.KeypadWrapper
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import java.io.File

/**
 * Loads the RGB keypads from the cached keypad.json: the "none" entry first, then the listed ones;
 * the saved keypad (or "none" without one) is marked selected. The screen's list is replaced with
 * the result.
 */
class KeypadListLoader(@JvmField val activity: RgbKeypadActivity) : BaseSuspendTask(null) {

    override fun doInBackground(arg: Any?): Any? {
        val keypads = ArrayList<Keypad>()
        // The default Keypad, the "none" entry, is always first. The list is never empty, so
        // first() below cannot throw.
        keypads.add(Keypad())
        val file = File(activity.presenter!!.getCacheFolder(), "keypad.json")
        try {
            // A missing or empty file, or one that fails to parse (the error is logged), leaves
            // only the "none" entry.
            if (file.exists() && file.length() > 0) {
                val wrapper = Gson().fromJson(file.readText(), KeypadWrapper::class.java)
                keypads.addAll(wrapper.list)
            }
        } catch (e: Exception) {
            Log.e("ResLoader", "keypadList", e)
        }
        val saved = Keypad.getKeypad()
        // When no entry's name matches, the first entry is the one marked selected.
        val selected = keypads.firstOrNull { it.name == (saved?.name ?: "") } ?: keypads.first()
        selected.isSelected = true
        return keypads
    }

    override fun onPostExecute(result: Any?) {
        // A finishing screen is not touched, and its loading view stays as it is.
        if (activity.isFinishing) return
        activity.hideLoading()
        @Suppress("UNCHECKED_CAST")
        val keypads = result as List<Keypad>? ?: return
        activity.keypads.clear()
        activity.keypads.addAll(keypads)
        // The whole list was replaced, so every row is redrawn.
        activity.getBinding<ui.binding.KeyPadListBinding>().recyclerView.adapter?.notifyDataSetChanged()
    }
}
