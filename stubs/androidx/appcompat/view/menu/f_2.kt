// Reads one entry of the served CascadingMenuPopup's showing menus (its package-private
// CascadingMenuInfo, renamed f_2 where app.background.ResultCallback reads it): b is the entry's menu.
package androidx.appcompat.view.menu

class f_2(private val info: Any) {
    val b: MenuBuilder get() = info.javaClass.getDeclaredField("menu").apply { isAccessible = true }.get(info) as MenuBuilder
}
