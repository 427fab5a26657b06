package app.tags

import android.app.Activity
import android.content.Intent
import app.ads.AdLoader

/**
 * Holds two values for one kind tag; each member casts them to the types its kind implies.
 * Kind 14: after the interstitial, the crop screen returns the saved image (second, its path) as
 * an image background and closes.
 */
class ItemLanguageBinding(
    @JvmField var first: Any?,
    @JvmField val kind: Int,
    @JvmField var second: Any?,
) : AdLoader {
    /**
     * Only kind 14 does anything here; any other kind finishes the ad without side effects.
     */
    override fun onFinish() {
        when (kind) {
            14 -> {
                // The casts hold only for kind 14; a holder built with another layout of values
                // would throw ClassCastException here.
                val activity = first as Activity
                val path = second as String?
                val data = Intent()
                data.putExtra("arg_result_path", path)
                // The thumbnail extra gets the same path as the full image, and both may be null
                // when second is null.
                data.putExtra("arg_result_thumb", path)
                data.putExtra("arg_bg_type", 1)
                // The result must be set before finish so the caller receives RESULT_OK rather
                // than a cancel.
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }

    /** Marks kind 1's row (first is its root view) chosen or not (DialogClickListener kind 4). */
    fun setActive(active: Boolean) {
        (first as android.view.View).isActivated = active
    }

    /** The view or dialog this holder works on (TextInputCallback kinds 7, 11). */
    @JvmField var content: Any? = null
    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the row, so first
     * would not be the row's view.
     */
    companion object {
        /** Kind 1: a row of the language list (layout item_language); first is its root view. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean) =
            ItemLanguageBinding(
                inflater.inflate(com.rendanex.myphotodialer.dialcolor.R.layout.item_language, parent, attachToParent), 1, null
            )
    }
}
