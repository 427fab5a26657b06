// Hands renamed internal members of the served material library (AppBarLayout's last insets and
// top inset, SwipeDismissBehavior's swipe direction; not public there) on through reflection.
package app.tags

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior

private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
private val topInsetMethod = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }

var AppBarLayout.N: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField.set(this, value)

fun AppBarLayout.getTopInset(): Int = topInsetMethod.invoke(this) as Int

private val swipeDirectionField = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }

val SwipeDismissBehavior<*>.d: Int
    get() = swipeDirectionField.getInt(this)
