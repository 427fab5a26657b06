package app.keypad.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.keypad.list.KeypadListFragment
import com.rendanex.model.ImageKeyPadCat

/**
 * The pages of the image keypad screen, one KeypadListFragment per category of items (the
 * ImageKeyPadCat list read from keypad.csv); kind tells the screens that make one apart.
 */
class KeypadPagerAdapter(activity: FragmentActivity, @JvmField val kind: Int) : FragmentStateAdapter(activity) {
    /**
     * Replacing the list needs a data-set notification before the page count changes.
     */
    var items: List<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Each item must be an ImageKeyPadCat; its name becomes the page's category argument.
     */
    override fun createFragment(position: Int): Fragment =
        KeypadListFragment.newInstance((items[position] as ImageKeyPadCat).name)
}
