package scroll

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import kotlinx.coroutines.delay

/** Waits for the handle visibility duration, then hides the handle. */
suspend fun hideHandleAfterDelay(scroller: RecyclerViewFastScroller) {
    // Cancelling the coroutine during this delay leaves the handle visible.
    delay(scroller.handleVisibilityDuration)
    RecyclerViewFastScroller.animateVisibility(scroller.handleImageView, false)
}
