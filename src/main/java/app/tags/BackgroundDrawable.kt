package app.tags

import android.view.View
import app.background.ApplyBackgroundTask
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.magazing.MagazingDetailActivity
import live.OptimizeCallback
import ui.binding.ProgressDialogBinding

/**
 * Holds two values for one kind tag; each member casts them to the types its kind implies.
 * Kind 22: the magazine detail's shader has been tuned, so its notice goes and Apply shows.
 * Kind 16 (button "keep this video" of the background list's ratio warning): the picked video
 * (second) is prepared as the background all the same.
 */
class BackgroundDrawable(
    @JvmField var first: Any?,
    @JvmField val kind: Int,
    @JvmField var second: Any?,
) : OptimizeCallback, View.OnClickListener {
    /**
     * Kinds other than 22 do nothing here.
     */
    override fun onOptimized() {
        when (kind) {
            22 -> {
                // For kind 22, first must be the MagazingDetailActivity.
                val binding = (first as MagazingDetailActivity).getBinding<ProgressDialogBinding>()
                binding.iconImage.visibility = View.GONE
                binding.messageText.visibility = View.GONE
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        // Only kind 16 handles clicks; others ignore them.
        when (kind) {
            16 -> {
                val activity = first as BackgroundListActivity
                // Loading is shown before the task starts, so the wait is visible.
                activity.showLoading()
                // For kind 16, second must be the picked video's path as a String.
                activity.runTaskOnce("prepare_video", ApplyBackgroundTask(second as String, activity))
            }
        }
    }

    /** The dialog that this holder shows, once it is built (TextInputCallback kind 9). */
    @JvmField var dialog: Any? = null
}
