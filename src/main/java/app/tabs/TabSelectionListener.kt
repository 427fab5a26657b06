package app.tabs

import D2.k_2
import androidx.viewpager2.widget.ViewPager2
import app.dialer.actions.TabsHost
import y5.d_2
import y5.g_2

/**
 * The value of kind decides how target is cast in each callback, so a mismatched pair fails with a
 * ClassCastException only when a tab event arrives.
 */
class TabSelectionListener(val kind: Int, val target: Any) : d_2 {

    private fun unusedTabHandlerOne(tab: g_2) {}

    private fun unusedTabHandlerTwo(tab: g_2) {}

    private fun unusedTabHandlerThree(tab: g_2) {}

    private fun unusedTabHandlerFour(tab: g_2) {}

    override fun a(tab: g_2) {
        when (kind) {
            0 -> (target as TabsHost).updateTabView(tab)
        }
    }

    override fun b(tab: g_2) {
        when (kind) {
            0 -> (target as TabsHost).updateTabView(tab)
            // Kind 1 and every other kind other than 0 move the pager to the tab's position; the
            // last branch passes true as the second argument.
            1 -> (target as k_2).setCurrentItem(tab.d)
            else -> (target as ViewPager2).b(tab.d, true)
        }
    }

    override fun c(tab: g_2) {
        when (kind) {
            0 -> {}
        }
    }
}
