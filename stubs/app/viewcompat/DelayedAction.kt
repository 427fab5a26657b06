// Stands in for the served CascadingMenuPopup's private hover runnable (kind 11): once the hover
// has lasted, it closes the menu shown after the hovered one and opens the hovered item's submenu.
// source is the callback whose target is the popup.
package app.viewcompat

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.f_2

class DelayedAction(
    private val source: Any,
    private val next: f_2?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        val popup = source.javaClass.getField("target").get(source) as MenuPresenter
        val closeImmediately = popup.javaClass.getDeclaredField("mShouldCloseImmediately").apply { isAccessible = true }
        if (next != null) {
            closeImmediately.setBoolean(popup, true)
            next.b.close(false)
            closeImmediately.setBoolean(popup, false)
        }
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED)
        }
    }
}
