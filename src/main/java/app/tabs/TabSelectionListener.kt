/*
 * Forwards TabLayout events to a target chosen by kind. With kind 0 the target is a TabsHost,
 * whose updateTabView restyles the tab on selection and unselection. With kind 1 it is a
 * ViewPager, and with any other kind a ViewPager2, moved to the tab's position. Reselection does
 * nothing.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager as k_2
import androidx.viewpager2.widget.ViewPager2
import app.dialer.actions.TabsHost
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as d_2
import com.google.android.material.tabs.TabLayout.Tab as g_2

/**
 * The target must match kind, or the cast in each handler throws ClassCastException.
 */
class TabSelectionListener(val kind: Int, val target: Any) : d_2 {

    private fun unusedTabHandlerOne(tab: g_2) {}

    private fun unusedTabHandlerTwo(tab: g_2) {}

    private fun unusedTabHandlerThree(tab: g_2) {}

    private fun unusedTabHandlerFour(tab: g_2) {}

    /**
     * Only kind 0 reacts to a tab losing selection; the pagers follow selection alone.
     */
    override fun onTabUnselected(tab: g_2) {
        when (kind) {
            0 -> (target as TabsHost).updateTabView(tab)
        }
    }

    override fun onTabSelected(tab: g_2) {
        when (kind) {
            0 -> (target as TabsHost).updateTabView(tab)
            // tab.position is the tab's zero-based index, so tabs and pages must line up one to
            // one.
            1 -> (target as k_2).setCurrentItem(tab.position)
            else -> (target as ViewPager2).setCurrentItem(tab.position, true)
        }
    }

    override fun onTabReselected(tab: g_2) {
        when (kind) {
            0 -> {}
        }
    }
}
