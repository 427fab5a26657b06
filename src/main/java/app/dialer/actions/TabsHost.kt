package app.dialer.actions

import com.google.android.material.tabs.TabLayout

/** A screen whose own tab views show the selection: told of every tab that is selected or left. */
interface TabsHost {
    /**
     * The tab passed may be the one just left, so read its own selected state.
     */
    fun updateTabView(tab: TabLayout.Tab)
}
