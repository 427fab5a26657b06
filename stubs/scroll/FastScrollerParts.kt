// Hands the first commit's renamed copies of qtalk RecyclerViewFastScroller's parts (scroll.FastScrollListener,
// FastScrollTask, hideHandleAfterDelay, app.task.TaskRunnable kind 4) on to the served library
// (com.quiph.ui:recyclerviewfastscroller 1.0.0), under the names they call: its private state and members
// through reflection (W isEngaged, i0 onScrollListener, e moveHandle, b the handle's length, animateVisibility),
// I isFastScrollEnabled, N its fastScrollDirection as scroll.PopupPosition.
@file:JvmName("FastScrollerParts")

package scroll

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import java.lang.reflect.Field
import java.util.WeakHashMap

private val scrollerClass = RecyclerViewFastScroller::class.java
private fun field(name: String): Field = scrollerClass.getDeclaredField(name).apply { isAccessible = true }
private val engagedField = field("isEngaged")
private val handleImageViewField = field("handleImageView")
private val trackViewField = field("trackView")
private val recyclerViewField = field("recyclerView")
private val onScrollListenerField = field("onScrollListener")
private val moveHandleMethod = scrollerClass.getDeclaredMethod("moveHandle", Float::class.javaPrimitiveType)
    .apply { isAccessible = true }
private val handleLengthMethod = scrollerClass.getDeclaredMethod("getHandleLength").apply { isAccessible = true }
private val animateVisibilityMethod = scrollerClass
    .getDeclaredMethod("animateVisibility", View::class.java, Boolean::class.javaPrimitiveType).apply { isAccessible = true }
private val inflateTaskClass = Class.forName("com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller\$onFinishInflate\$1")
private val inflateTaskConstructor = inflateTaskClass.getDeclaredConstructor(scrollerClass).apply { isAccessible = true }
private val touchListenerConstructor =
    Class.forName("com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller\$onFinishInflate\$1\$touchListener\$1")
        .getDeclaredConstructor(inflateTaskClass).apply { isAccessible = true }

/** Whether the handle is held (W) and whether fast scrolling is on (I). */
val RecyclerViewFastScroller.W: Boolean get() = engagedField.getBoolean(this)
val RecyclerViewFastScroller.I: Boolean get() = isFastScrollEnabled

/** HORIZONTAL for a vertical list (the served VERTICAL: popup beside the track), VERTICAL for a horizontal one. */
val RecyclerViewFastScroller.N: PopupPosition
    get() = if (fastScrollDirection == RecyclerViewFastScroller.FastScrollDirection.VERTICAL) PopupPosition.HORIZONTAL else PopupPosition.VERTICAL

val RecyclerViewFastScroller.handleImageView: ImageView get() = handleImageViewField.get(this) as ImageView
val RecyclerViewFastScroller.trackView: LinearLayout get() = trackViewField.get(this) as LinearLayout
val RecyclerViewFastScroller.recyclerView: RecyclerView get() = recyclerViewField.get(this) as RecyclerView

/** The served scroll listener that moves the handle. */
val RecyclerViewFastScroller.i0: RecyclerView.OnScrollListener get() = onScrollListenerField.get(this) as RecyclerView.OnScrollListener

/** Moves the handle and the popup to position along the list's axis. */
fun RecyclerViewFastScroller.e(position: Float) {
    moveHandleMethod.invoke(this, position)
}

/** The served 1.0.0 always reads the offset from the list: it has no manual offset (f0) or content height. */
val RecyclerViewFastScroller.calculateScrollPositionManually: Boolean get() = false
val RecyclerViewFastScroller.fullContentHeight: Int get() = 0
/**
 * The offset is kept only in this private weak map, so the served scroller never reads it; an
 * unset scroller gives 0.
 */
private val manualOffsets = WeakHashMap<RecyclerViewFastScroller, Int>()
var RecyclerViewFastScroller.f0: Int
    get() = manualOffsets[this] ?: 0
    set(value) {
        manualOffsets[this] = value
    }

/** The handle's length along the list's axis. */
fun RecyclerViewFastScroller.Companion.b(scroller: RecyclerViewFastScroller): Float = handleLengthMethod.invoke(scroller) as Float

/** Fades view (the handle or the popup) in or out, as the scroller that holds it does. */
fun RecyclerViewFastScroller.Companion.animateVisibility(view: View, makeVisible: Boolean) {
    // Unlike the served member, this finds the scroller by walking up from view; with no scroller
    // above it, first throws NoSuchElementException.
    val scroller = generateSequence(view.parent) { it.parent }.first { it is RecyclerViewFastScroller }
    animateVisibilityMethod.invoke(scroller, view, makeVisible)
}

/** The served handle touch listener of scroller: dragging the handle scrolls the list. */
fun servedTouchListener(scroller: RecyclerViewFastScroller): View.OnTouchListener =
    touchListenerConstructor.newInstance(inflateTaskConstructor.newInstance(scroller)) as View.OnTouchListener

/** kotlinx.coroutines' delay for the served handleVisibilityDuration, milliseconds as an Int. */
suspend fun delay(timeMillis: Int) = kotlinx.coroutines.delay(timeMillis.toLong())
