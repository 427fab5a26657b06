package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.magazine.BaseFragment
import app.magazine.ContactsPage
import app.magazine.FavoritesPage
import app.magazine.MagazingFragment
import app.magazine.RecentsPage
import java.lang.ref.WeakReference

/**
 * The dialer main screen's pages: favorites 0, recents 1, contacts 2, magazine 3
 * (app.magazine.MagazingFragment). pageCache keeps a weak reference to
 * each page it made, by position, so a page change can refresh the page shown.
 */
class MagazinePager(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val pageCache = HashMap<Int, WeakReference<BaseFragment<*>>>()

    override fun getItemCount() = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {
        val page: BaseFragment<*> = when (position) {
            0 -> FavoritesPage()
            1 -> RecentsPage()
            2 -> ContactsPage()
            else -> MagazingFragment()
        }
        // A weak reference never keeps a dropped page alive, so a lookup may find null.
        pageCache[position] = WeakReference(page)
        return page
    }

    companion object {
        const val PAGE_COUNT = 4
    }
}
