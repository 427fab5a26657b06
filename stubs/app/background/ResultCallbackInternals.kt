// Hands app.background.ResultCallback's library kinds the members that the served libraries keep
// package-private or private, through reflection: RecyclerView's adapter-update callback
// (RecyclerView, its ChildHelper, Recycler, State, ViewHolder, LayoutParams and LayoutManager),
// CoordinatorLayout's window-insets listener, and CascadingMenuPopup's submenu hover (the popup is
// typed by its public MenuPresenter face; its CascadingMenuInfo entries are read as
// androidx.appcompat.view.menu.f_2).
package app.background

import android.os.Handler
import android.view.View
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.f_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import java.lang.reflect.Method

private fun field(cls: Class<*>, name: String): Field = cls.getDeclaredField(name).apply { isAccessible = true }

private fun method(cls: Class<*>, name: String, vararg types: Class<*>): Method =
    cls.getDeclaredMethod(name, *types).apply { isAccessible = true }

private val rvClass = RecyclerView::class.java
private val holderClass = RecyclerView.ViewHolder::class.java
private val childHelperClass = Class.forName("androidx.recyclerview.widget.ChildHelper")
private val rvChildHelper = field(rvClass, "mChildHelper")
private val rvRecycler = field(rvClass, "mRecycler")
private val rvState = field(rvClass, "mState")
private val rvItemsChanged = field(rvClass, "mItemsChanged")
private val rvItemsAddedOrRemoved = field(rvClass, "mItemsAddedOrRemoved")
private val rvVerbose = field(rvClass, "sVerboseLoggingEnabled")
private val lmRecyclerView = field(RecyclerView.LayoutManager::class.java, "mRecyclerView")
private val holderPosition = field(holderClass, "mPosition")
private val holderIsRemoved = method(holderClass, "isRemoved")
private val holderShouldIgnore = method(holderClass, "shouldIgnore")
private val holderAddFlags = method(holderClass, "addFlags", Int::class.javaPrimitiveType!!)
private val holderOffset = method(holderClass, "offsetPosition", Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)
private val recyclerCached = field(RecyclerView.Recycler::class.java, "mCachedViews")
private val recyclerRecycleCached = method(RecyclerView.Recycler::class.java, "recycleCachedViewAt", Int::class.javaPrimitiveType!!)
private val stateStructureChanged = field(RecyclerView.State::class.java, "mStructureChanged")
private val paramsInsetsDirty = field(RecyclerView.LayoutParams::class.java, "mInsetsDirty")
private val helperChildCount = method(childHelperClass, "getUnfilteredChildCount")
private val helperChildAt = method(childHelperClass, "getUnfilteredChildAt", Int::class.javaPrimitiveType!!)
private val helperHidden = field(childHelperClass, "mHiddenViews")

/** Whether RecyclerView logs verbosely (its static sVerboseLoggingEnabled). */
val recyclerVerboseLogging: Boolean get() = rvVerbose.getBoolean(null)

/** RecyclerView's ChildHelper: all children, hidden ones included. */
class ChildHelperAccess(private val helper: Any) {
    fun getUnfilteredChildCount(): Int = helperChildCount.invoke(helper) as Int
    fun getUnfilteredChildAt(index: Int): View = helperChildAt.invoke(helper, index) as View
    val mHiddenViews: List<*> get() = helperHidden.get(helper) as List<*>
}

val RecyclerView.mChildHelper: ChildHelperAccess get() = ChildHelperAccess(rvChildHelper.get(this)!!)
val RecyclerView.mRecycler: RecyclerView.Recycler get() = rvRecycler.get(this) as RecyclerView.Recycler
val RecyclerView.mState: RecyclerView.State get() = rvState.get(this) as RecyclerView.State
/**
 * RecyclerView's own mLayout field may be null, but this accessor throws a NullPointerException
 * when no layout manager is set.
 */
val RecyclerView.mLayout: RecyclerView.LayoutManager get() = layoutManager!!
var RecyclerView.mItemsChanged: Boolean
    get() = rvItemsChanged.getBoolean(this)
    set(value) = rvItemsChanged.setBoolean(this, value)
var RecyclerView.mItemsAddedOrRemoved: Boolean
    get() = rvItemsAddedOrRemoved.getBoolean(this)
    set(value) = rvItemsAddedOrRemoved.setBoolean(this, value)

private val RecyclerView.LayoutManager.owner: RecyclerView get() = lmRecyclerView.get(this) as RecyclerView

/** The layout manager told of adapter updates (its onItemsAdded/Removed/Updated/Moved). */
fun RecyclerView.LayoutManager.c0(positionStart: Int, itemCount: Int) = onItemsAdded(owner, positionStart, itemCount)
fun RecyclerView.LayoutManager.f0(positionStart: Int, itemCount: Int) = onItemsRemoved(owner, positionStart, itemCount)
fun RecyclerView.LayoutManager.g0(positionStart: Int, itemCount: Int) = onItemsUpdated(owner, positionStart, itemCount)
/**
 * The second value goes in as the target position, and the count is fixed at 1, not taken from the
 * caller.
 */
fun RecyclerView.LayoutManager.e0(positionStart: Int, itemCount: Int) = onItemsMoved(owner, positionStart, itemCount, 1)

val RecyclerView.ViewHolder.mPosition: Int get() = holderPosition.getInt(this)
fun RecyclerView.ViewHolder.isRemoved(): Boolean = holderIsRemoved.invoke(this) as Boolean
fun RecyclerView.ViewHolder.shouldIgnore(): Boolean = holderShouldIgnore.invoke(this) as Boolean
fun RecyclerView.ViewHolder.addFlags(flags: Int) {
    holderAddFlags.invoke(this, flags)
}
fun RecyclerView.ViewHolder.offsetPosition(offset: Int, applyToPreLayout: Boolean) {
    holderOffset.invoke(this, offset, applyToPreLayout)
}

@Suppress("UNCHECKED_CAST")
val RecyclerView.Recycler.mCachedViews: ArrayList<RecyclerView.ViewHolder>
    get() = recyclerCached.get(this) as ArrayList<RecyclerView.ViewHolder>
fun RecyclerView.Recycler.recycleCachedViewAt(index: Int) {
    recyclerRecycleCached.invoke(this, index)
}

var RecyclerView.State.mStructureChanged: Boolean
    get() = stateStructureChanged.getBoolean(this)
    set(value) = stateStructureChanged.setBoolean(this, value)

var RecyclerView.LayoutParams.mInsetsDirty: Boolean
    get() = paramsInsetsDirty.getBoolean(this)
    set(value) = paramsInsetsDirty.setBoolean(this, value)

private val coordinatorLastInsets = field(CoordinatorLayout::class.java, "mLastInsets")
private val coordinatorDrawStatusBar = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground")

var CoordinatorLayout.mLastInsets: WindowInsetsCompat?
    get() = coordinatorLastInsets.get(this) as WindowInsetsCompat?
    set(value) = coordinatorLastInsets.set(this, value)
var CoordinatorLayout.mDrawStatusBarBackground: Boolean
    get() = coordinatorDrawStatusBar.getBoolean(this)
    set(value) = coordinatorDrawStatusBar.setBoolean(this, value)

/** The insets' implementation; WindowInsetsCompat hands isConsumed() on to it, so the insets stand for it. */
val WindowInsetsCompat.mImpl: WindowInsetsCompat get() = this

private val popupClass = Class.forName("androidx.appcompat.view.menu.CascadingMenuPopup")
private val popupHoverHandler = field(popupClass, "mSubMenuHoverHandler")
private val popupShowingMenus = field(popupClass, "mShowingMenus")
private val popupCloseImmediately = field(popupClass, "mShouldCloseImmediately")

val MenuPresenter.mSubMenuHoverHandler: Handler get() = popupHoverHandler.get(this) as Handler
/**
 * Builds a new list of f_2 wrappers on each read, unlike the popup's live field. Changes to the
 * returned list never reach the popup, and a null entry throws.
 */
val MenuPresenter.mShowingMenus: List<f_2> get() = (popupShowingMenus.get(this) as List<*>).map { f_2(it!!) }
var MenuPresenter.mShouldCloseImmediately: Boolean
    get() = popupCloseImmediately.getBoolean(this)
    set(value) = popupCloseImmediately.setBoolean(this, value)

/** The parts of Glide's engine job factory (app.enginejob.EngineJobArgs, FragmentBinding mode 3). */
val app.enginejob.EngineJobArgs.diskCacheExecutor: Any? get() = first
val app.enginejob.EngineJobArgs.sourceExecutor: Any? get() = second
val app.enginejob.EngineJobArgs.sourceUnlimitedExecutor: Any? get() = third
val app.enginejob.EngineJobArgs.animationExecutor: Any? get() = fourth
val app.enginejob.EngineJobArgs.engineJobListener: Any? get() = fifth
val app.enginejob.EngineJobArgs.resourceListener: Any? get() = sixth
val app.enginejob.EngineJobArgs.pool: Any? get() = seventh
