/*
 * A ViewPager2 page-change callback whose behavior depends on kind, and what target must be also
 * depends on kind. Kind 1 comes from the no-argument constructor and forwards every callback to
 * each listener in a list. Kind 0 turns off swiping on a ScrollLock when a page is selected or the
 * scroll state changes. Kind 2 updates the button label and title of a PolicyActivity's wizard.
 * Any other kind updates MainActivity's page indicator, resets the section adapters of its three
 * tab pages and notifies the cached fragment. Only kind 1 reacts to onPageScrolled.
 */
package app.observer

import androidx.recyclerview.widget.RecyclerView
import app.call.IntegerLists
import app.click.handlers.FragmentHandler as TabPage
import app.magazine.BaseFragment
import app.onboarding.MagazinePager
import app.onboarding.WizardStep
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeListener
import app.section.SectionAdapter
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.policy.PolicyActivity
import org.priroto.phone.activities.MainActivity
import databinding.ActivityPolicyBinding as PolicyBinding
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException

/** Page-change callback; kind 1 fans each call out to a list of callbacks. */
class CallbackDispatcher : PageChangeListener {
    /**
     * The type target needs depends on kind: ScrollLock for 0, an ArrayList of listeners for 1,
     * PolicyActivity for 2 and MainActivity for any other value. A mismatch throws
     * ClassCastException on the first callback that casts it.
     */
    val kind: Int
    val target: Any

    constructor() {
        this.kind = 1
        // Starts as an empty list with capacity 3. Listeners reach it only through target.
        this.target = ArrayList<PageChangeListener>(3)
    }

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        when (kind) {
            1 -> {
                try {
                    // The list is iterated directly. If a listener adds or removes a callback
                    // during dispatch, the iterator throws ConcurrentModificationException, which
                    // is rethrown below as IllegalStateException.
                    for (listener in (target as ArrayList<*>)) {
                        (listener as PageChangeListener).onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                (target as ScrollLock).setSwipeEnabled(false)
            }
            1 -> {
                try {
                    for (listener in (target as ArrayList<*>)) {
                        (listener as PageChangeListener).onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            2 -> {
                val activity: PolicyActivity = target as PolicyActivity
                val binding: PolicyBinding = activity.binding
                // The step is null when there is no pager adapter or no page at this position. In
                // that case the button falls back to the default label.
                val step: WizardStep? = activity.pagerAdapter?.getPage(position)
                if (step != null) {
                    // A step that returns an empty button text gets the default "next" string.
                    val btnText = step.buttonText().ifEmpty { activity.getString(R.string.btn_next) }
                    binding.btnNext.setText(btnText)
                    // The step is told it was selected only after the button label has been set.
                    step.onSelected()
                } else {
                    binding.btnNext.setText(R.string.btn_next)
                }
                // The title is chosen by position alone: 0 terms, 1 policy, 2 default app, and any
                // position from 3 on shows the permission title.
                when (position) {
                    0 -> binding.tvTitle.setText(R.string.title_term)
                    1 -> binding.tvTitle.setText(R.string.title_policy)
                    2 -> binding.tvTitle.setText(R.string.title_per_default_app)
                    else -> binding.tvTitle.setText(R.string.title_permission)
                }
            }
            else -> {
                val mainActivity: MainActivity = target as MainActivity
                mainActivity.binding.pageIndicator.setCurrent(position)
                // Any of the three pages may be null. Null pages are skipped.
                val pages = ArrayList<TabPage?>()
                pages.add(mainActivity.getFirstPage())
                pages.add(mainActivity.getSecondPage())
                pages.add(mainActivity.getThirdPage())
                val pageIterator: Iterator<*> = pages.iterator()

                while (pageIterator.hasNext()) {
                    val tabPage = pageIterator.next() as TabPage?
                    if (tabPage != null) {
                        val innerBinding = tabPage
                        val topList: RecyclerView? = innerBinding.topList()
                        val topAdapter: RecyclerView.Adapter<*>?
                        topAdapter = topList?.adapter
                        // This variable is reused for the bottom list. Setting it back to null
                        // when the bottom adapter is not a SectionAdapter stops the top adapter
                        // from being reset a second time.
                        var sectionAdapter: SectionAdapter? = null
                        if (topAdapter is SectionAdapter) {
                            sectionAdapter = topAdapter
                        } else {
                            sectionAdapter = null
                        }
                        if (sectionAdapter != null) {
                            sectionAdapter.reset()
                        }

                        val bottomList: RecyclerView? = innerBinding.bottomList()
                        val bottomAdapter: RecyclerView.Adapter<*>?
                        bottomAdapter = bottomList?.adapter
                        if (bottomAdapter is SectionAdapter) {
                            sectionAdapter = bottomAdapter
                        } else {
                            sectionAdapter = null
                        }

                        if (sectionAdapter != null) {
                            sectionAdapter.reset()
                        }
                    }
                }

                // Runs after the adapters of all pages have been reset.
                mainActivity.refreshPageState()
                // Only positions at or past the size of IntegerLists.values notify a fragment.
                // With a size of 3, position 3 calls onSelect and position 2 does not.
                if (position >= IntegerLists.values.size) {
                    val pager: MagazinePager? = mainActivity.magazinePager

                    var fragment: BaseFragment<*>? = null
                    if (pager != null) {
                        // The cache holds weak references, so the fragment may already have been
                        // collected. A missing entry or a cleared reference means nothing is
                        // notified.
                        val reference: WeakReference<*>? = pager.pageCache.get(position)
                        if (reference != null) {
                            fragment = reference.get() as BaseFragment<*>?
                        }
                    }

                    if (fragment != null) {
                        fragment.onSelect()
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                (target as ScrollLock).setSwipeEnabled(false)
            }
            1 -> {
                try {
                    for (listener in (target as ArrayList<*>)) {
                        (listener as PageChangeListener).onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
        }
    }
}
