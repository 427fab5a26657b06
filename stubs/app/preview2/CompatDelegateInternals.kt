// Hands app.preview2.TaggedHandler's window-insets kind the package-private and private members of
// the served appcompat AppCompatDelegateImpl (read on the delegate through reflection).
package app.preview2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import java.lang.reflect.Field

private val delegateImpl = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl")
private fun implField(name: String): Field = delegateImpl.getDeclaredField(name).apply { isAccessible = true }
private val actionModeViewField = implField("mActionModeView")
private val tempRect1Field = implField("mTempRect1")
private val tempRect2Field = implField("mTempRect2")
private val subDecorField = implField("mSubDecor")
private val contextField = implField("mContext")
private val statusGuardField = implField("mStatusGuard")
private val overlayActionModeField = implField("mOverlayActionMode")

val AppCompatDelegate.actionModeView: View? get() = actionModeViewField.get(this) as View?
var AppCompatDelegate.tempRect1: Rect?
    get() = tempRect1Field.get(this) as Rect?
    set(value) = tempRect1Field.set(this, value)
var AppCompatDelegate.tempRect2: Rect?
    get() = tempRect2Field.get(this) as Rect?
    set(value) = tempRect2Field.set(this, value)
val AppCompatDelegate.subDecor: ViewGroup get() = subDecorField.get(this) as ViewGroup
val AppCompatDelegate.context: Context get() = contextField.get(this) as Context
var AppCompatDelegate.statusGuard: View?
    get() = statusGuardField.get(this) as View?
    set(value) = statusGuardField.set(this, value)
val AppCompatDelegate.overlayActionMode: Boolean get() = overlayActionModeField.getBoolean(this)
