package app.onboarding

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The onboarding pages in order: terms, privacy policy, default phone app, permissions.
 */
class PolicyPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Four pages at positions 0 to 3, in the order given above.
     */
    override fun getItemCount(): Int = 4

    /**
     * FragmentStateAdapter tags each page "f" plus its item id, which getPage depends on.
     */
    override fun createFragment(position: Int) = PolicyPage.newInstance(position)

    /** The page at the position once the pager has created it, or null. */
    fun getPage(position: Int): WizardStep? =
        activity.supportFragmentManager.findFragmentByTag("f" + getItemId(position)) as WizardStep?
}
