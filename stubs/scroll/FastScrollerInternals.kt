// Hands on, through reflection, to the private state of androidx.recyclerview's FastScroller
// (o2.o_2) under the renamed names scroll.FastScrollListener uses: s mRecyclerView, q/r the list's
// width/height, a mScrollbarMinimumRange, t/u whether a vertical/horizontal bar is needed, v mState
// (j(state) = setState), k/l the vertical thumb's height and centre, n/o the horizontal thumb's
// width and centre.
package scroll

import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

private val fastScrollerClass = Class.forName("androidx.recyclerview.widget.FastScroller")
private fun field(name: String): Field = fastScrollerClass.getDeclaredField(name).apply { isAccessible = true }
private val recyclerViewField = field("mRecyclerView")
private val widthField = field("mRecyclerViewWidth")
private val heightField = field("mRecyclerViewHeight")
private val minimumRangeField = field("mScrollbarMinimumRange")
private val needVerticalField = field("mNeedVerticalScrollbar")
private val needHorizontalField = field("mNeedHorizontalScrollbar")
private val stateField = field("mState")
private val verticalThumbHeightField = field("mVerticalThumbHeight")
private val verticalThumbCenterField = field("mVerticalThumbCenterY")
private val horizontalThumbWidthField = field("mHorizontalThumbWidth")
private val horizontalThumbCenterField = field("mHorizontalThumbCenterX")
private val setStateMethod = fastScrollerClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType)
    .apply { isAccessible = true }

val RecyclerView.ItemDecoration.s: RecyclerView get() = recyclerViewField.get(this) as RecyclerView
val RecyclerView.ItemDecoration.q: Int get() = widthField.getInt(this)
val RecyclerView.ItemDecoration.r: Int get() = heightField.getInt(this)
val RecyclerView.ItemDecoration.a: Int get() = minimumRangeField.getInt(this)
var RecyclerView.ItemDecoration.t: Boolean
    get() = needVerticalField.getBoolean(this)
    set(value) = needVerticalField.setBoolean(this, value)
var RecyclerView.ItemDecoration.u: Boolean
    get() = needHorizontalField.getBoolean(this)
    set(value) = needHorizontalField.setBoolean(this, value)
val RecyclerView.ItemDecoration.v: Int get() = stateField.getInt(this)
var RecyclerView.ItemDecoration.k: Int
    get() = verticalThumbHeightField.getInt(this)
    set(value) = verticalThumbHeightField.setInt(this, value)
var RecyclerView.ItemDecoration.l: Int
    get() = verticalThumbCenterField.getInt(this)
    set(value) = verticalThumbCenterField.setInt(this, value)
var RecyclerView.ItemDecoration.n: Int
    get() = horizontalThumbWidthField.getInt(this)
    set(value) = horizontalThumbWidthField.setInt(this, value)
var RecyclerView.ItemDecoration.o: Int
    get() = horizontalThumbCenterField.getInt(this)
    set(value) = horizontalThumbCenterField.setInt(this, value)

fun RecyclerView.ItemDecoration.j(state: Int) {
    // Unlike a direct call to setState, an exception from it arrives here wrapped in
    // InvocationTargetException.
    setStateMethod.invoke(this, state)
}
