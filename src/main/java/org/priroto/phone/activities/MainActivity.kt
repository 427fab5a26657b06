package org.priroto.phone.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.click.handlers.FragmentHandler
import app.magazine.BaseFragment
import app.magazine.ContactsPage
import app.magazine.FavoritesPage
import app.magazine.RecentsPage
import app.sort.SortDialog
import com.rendanex.myphotodialer.dialcolor.R
import databinding.ActivityMainBinding
import telecom.TelecomUtils

/**
 * The dialer's main screen (action "<package>.opendialer"): a search bar over the tab pages
 * favorites 0, recents 1 and contacts 2, switched by the tab bar or by swiping. The search text
 * filters the page shown; the menu's sort entry opens the sort dialog and reloads the pages; the
 * floating button opens the dialpad.
 */
class MainActivity : SimpleActivity() {
    lateinit var binding: ActivityMainBinding

    /** Starts the welcome flow (with a chosen background) and comes back here. */
    val welcomeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.offscreenPageLimit = PAGE_COUNT
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGE_COUNT

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> FavoritesPage()
                1 -> RecentsPage()
                else -> ContactsPage()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setCurrent(position)
                refreshPageState()
            }
        })
        binding.pageIndicator.addBubbleListener { id ->
            when (id) {
                R.id.favPage -> binding.viewPager.setCurrentItem(0, true)
                R.id.recentPage -> binding.viewPager.setCurrentItem(1, true)
                R.id.contactPage -> binding.viewPager.setCurrentItem(2, true)
            }
        }
        binding.mainDialpadButton.setOnClickListener {
            // by name: the dialpad screen is built with the keypad's files
            val intent = Intent().setClassName(applicationContext, "org.priroto.phone.activities.DialpadActivity")
            TelecomUtils.launchIntent(this, intent)
        }
        binding.mainMenu.onSearchTextChangedListener = { text -> getSearchTarget()?.onSearchQueryChanged(text) }
        binding.mainMenu.onSearchClosedListener = { allPages().forEach { it.onSearchClosed() } }
        binding.mainMenu.topToolbar.inflateMenu(R.menu.menu_main)
        binding.mainMenu.topToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.sort) {
                SortDialog(this, binding.viewPager.currentItem == 0) { refreshPages() }
                true
            } else {
                false
            }
        }
    }

    override fun onBackPressed() {
        if (binding.mainMenu.isSearchOpen) binding.mainMenu.closeSearch() else super.onBackPressed()
    }

    private fun page(position: Int): FragmentHandler? =
        (supportFragmentManager.findFragmentByTag("f$position") as BaseFragment<*>?)?.getFragmentHost()

    fun getFirstPage() = page(0)

    fun getSecondPage() = page(1)

    fun getThirdPage() = page(2)

    private fun allPages() = listOfNotNull(getFirstPage(), getSecondPage(), getThirdPage())

    /** The page that the search text filters: the one shown. */
    fun getSearchTarget(): FragmentHandler? = page(binding.viewPager.currentItem)

    /** Filters the page shown by the open search's text. */
    fun refreshPageState() {
        if (binding.mainMenu.isSearchOpen) getSearchTarget()?.onSearchQueryChanged(binding.mainMenu.getCurrentQuery())
    }

    fun refreshPages() {
        allPages().forEach { it.refreshItems(null) }
    }

    companion object {
        const val PAGE_COUNT = 3
    }
}
