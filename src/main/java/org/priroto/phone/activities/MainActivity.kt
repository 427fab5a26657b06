package org.priroto.phone.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityHost
import app.click.handlers.ClickDispatcher
import app.click.handlers.FragmentHandler
import app.dialer.export.MultiHolder
import app.magazine.BaseFragment
import app.observer.CallbackDispatcher
import app.onboarding.MagazinePager
import app.sort.SortDialog
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.style.BgLiveFragment
import databinding.ActivityMainBinding
import io.ak1.BubbleTabBar
import io.ak1.TabBubble
import transformer.PageTransformers

/**
 * The dialer's main screen (action "<package>.opendialer"): a search bar over the tab pages of
 * MagazinePager, switched by the tab bar (ClickDispatcher kind 2) or by swiping (CallbackDispatcher's
 * main-screen kind). The search text filters the page shown; the menu's sort and view type entries
 * open their dialogs and reload the pages; the floating button opens the dialpad (ClickDispatcher
 * kind 26). The saved dialer background (a BgLiveFragment), theme and page transition show here.
 */
class MainActivity : ActivityHost() {
    lateinit var binding: ActivityMainBinding
    var magazinePager: MagazinePager? = null

    /** Starts the welcome flow (with a chosen background) and comes back here. */
    val welcomeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // the magazine's detail screen saved its wallpaper as the dialer background: show it
            if (result.resultCode == RESULT_OK) Config.getConfig().run {
                (supportFragmentManager.findFragmentById(R.id.frmContLive) as BgLiveFragment?)
                    ?.postLoadStyle(dialerBgType, dialerBgPath, dialerBgThumb)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, or the views are inflated with the manifest
        // theme.
        setTheme(if (Config.getConfig().theme == Config.THEME_LIGHT) R.style.DialerTheme_Light else R.style.DialerTheme_Dark)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This keeps every page alive, so the page fragments stay findable by tag for searching
        // and reloading.
        binding.viewPager.offscreenPageLimit = MagazinePager.PAGE_COUNT
        magazinePager = MagazinePager(this)
        binding.viewPager.adapter = magazinePager
        binding.viewPager.setPageTransformer(PageTransformers.create(Config.getConfig().animation))
        // any kind past 2 is the main screen's page change
        binding.viewPager.registerOnPageChangeCallback(CallbackDispatcher(3, this))
        val bar = binding.pageIndicator
        bar.addBubbleListener(BubbleListener(this))
        // Only TabBubble children get the page-switch click; other children are skipped.
        for (i in 0 until bar.childCount) {
            (bar.getChildAt(i) as? TabBubble)?.setOnClickListener(ClickDispatcher(2, bar))
        }
        binding.mainDialpadButton.setOnClickListener(ClickDispatcher(26, this))
        // Each text change filters only the page shown at that moment.
        binding.mainMenu.onSearchTextChangedListener = { text -> getSearchTarget()?.onSearchQueryChanged(text) }
        // Closing the search resets every page, not just the one shown.
        binding.mainMenu.onSearchClosedListener = { allPages().forEach { it.onSearchClosed() } }
        binding.mainMenu.topToolbar.inflateMenu(R.menu.menu_main)
        binding.mainMenu.topToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The flag says whether the first page is shown; either way, all pages reload
                // afterwards.
                R.id.sort -> SortDialog(this, binding.viewPager.currentItem == 0) { refreshPages() }
                R.id.change_view_type -> MultiHolder(this) { refreshPages() }
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    override fun onBackPressed() {
        // Back first closes an open search; only when the search is closed does back leave the
        // screen.
        if (binding.mainMenu.isSearchOpen) binding.mainMenu.closeSearch() else super.onBackPressed()
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. A page not
     * yet created gives null.
     */
    private fun page(position: Int): FragmentHandler? =
        (supportFragmentManager.findFragmentByTag("f$position") as BaseFragment<*>?)?.getFragmentHost()

    fun getFirstPage() = page(0)

    fun getSecondPage() = page(1)

    fun getThirdPage() = page(2)

    /**
     * Pages that have not been created yet are skipped.
     */
    private fun allPages() = listOfNotNull(getFirstPage(), getSecondPage(), getThirdPage())

    /** The page that the search text filters: the one shown. */
    fun getSearchTarget(): FragmentHandler? = page(binding.viewPager.currentItem)

    /** Filters the page shown by the open search's text. */
    fun refreshPageState() {
        // Nothing happens while the search is closed.
        if (binding.mainMenu.isSearchOpen) getSearchTarget()?.onSearchQueryChanged(binding.mainMenu.getCurrentQuery())
    }

    fun refreshPages() {
        allPages().forEach { it.refreshItems(null) }
    }

    /** Keeps the screen between the status and navigation bars. */
    override fun onApplyInsets(view: View, navigationInsets: Insets, statusInsets: Insets) {
        // Only the top and bottom insets are applied; side insets are ignored.
        view.setPadding(0, statusInsets.top, 0, navigationInsets.bottom)
    }

    /** The tab bar's listener: holds this screen, whose pager ClickDispatcher kind 2 moves to the clicked bubble's page. */
    class BubbleListener(@JvmField val activity: MainActivity) : BubbleTabBar.OnBubbleClickListener {
        override fun onBubbleClick(id: Int) {
            // the page switch is ClickDispatcher kind 2's, which sets each bubble's click
        }
    }
}
