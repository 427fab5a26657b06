package app.tags

import android.view.View
import com.rendanex.ui.magazing.MagazingDetailActivity
import live.OptimizeCallback
import ui.binding.ProgressDialogBinding

/**
 * Holds two values for one kind tag; each member casts them to the types its kind implies.
 * Kind 22: the magazine detail's shader has been tuned, so its notice goes and Apply shows.
 */
class BackgroundDrawable(
    @JvmField var first: Any?,
    @JvmField val kind: Int,
    @JvmField var second: Any?,
) : OptimizeCallback {
    override fun onOptimized() {
        when (kind) {
            22 -> {
                val binding = (first as MagazingDetailActivity).getBinding<ProgressDialogBinding>()
                binding.iconImage.visibility = View.GONE
                binding.messageText.visibility = View.GONE
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
    }

    /** The dialog that this holder shows, once it is built (TextInputCallback kind 9). */
    @JvmField var dialog: Any? = null
}
