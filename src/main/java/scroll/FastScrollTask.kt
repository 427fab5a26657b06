package scroll

import android.annotation.SuppressLint
import androidx.core.view.ViewCompat
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

/**
 * Runnable task for handling various aspects of the fast scroller UI.
 *
 * @param mode The operation mode:
 *   0 - Reset the handle scale
 *   1 - Set touch listener on handle
 *   any other value - Update handle and popup text view position
 */
class FastScrollTask(val scroller: RecyclerViewFastScroller, val mode: Int) :
    Runnable {

    /**
     * Mode 0 and 1 pick a single action; every other value repositions the handle and popup.
     */
    override fun run() {
        when (mode) {
            0 -> resetHandleScale()
            1 -> setTouchListener()
            else -> updatePopupTextPosition()
        }
    }

    private fun resetHandleScale() {
        scroller.handleImageView.apply {
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        if (scroller.I) {
            scroller.handleImageView.setOnTouchListener(
                FastScrollTouchListener(0, scroller)
            )
        }
    }

    private fun updatePopupTextPosition() {
        when (scroller.N) {
            PopupPosition.HORIZONTAL -> {
                scroller.handleImageView.x = 0f
                // The popup sits one popup-width beside the track: track x 300 and width 80 give
                // 220, or 380 in RTL.
                scroller.popupTextView.x =
                    if (scroller.resources.configuration.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        scroller.trackView.x + scroller.popupTextView.width
                    } else {
                        scroller.trackView.x - scroller.popupTextView.width
                    }
            }

            PopupPosition.VERTICAL -> {
                scroller.handleImageView.y = 0f
                scroller.popupTextView.y = scroller.trackView.y - scroller.popupTextView.height
            }

            else -> {}
        }
        // Fires onScrolled with zero deltas so position logic runs again after the reset above.
        scroller.i0.onScrolled(scroller.recyclerView, 0, 0)
    }
}
