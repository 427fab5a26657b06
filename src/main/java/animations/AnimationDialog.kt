package animations

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.callbacks.OnClickAction
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The list of transition effects; picking one stores it (OnClickAction 16 applies it and recreates
 * the screen so the preview shows it).
 */
class AnimationDialog(activity: Activity) {
    val runtimeActivity = RuntimeActivity(activity)
    val arrayItems: Array<String> = activity.resources.getStringArray(R.array.anim_effects)
    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.title_slide_effect)
        .setSingleChoiceItems(arrayItems, Config.getConfig().animation) { _, position ->
            OnClickAction(16, this).onItemClick(position)
        }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    class RuntimeActivity(val activity: Activity)
}
