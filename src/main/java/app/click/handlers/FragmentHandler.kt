package app.click.handlers

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import org.priroto.phone.activities.SimpleActivity

/**
 * The content view of a dialer tab page (favorites, recents, contacts): set up against its host
 * activity, it loads its items and filters them by the search text.
 */
abstract class FragmentHandler(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Stays null until setupFragment sets it, so code run before that finds no activity.
     */
    var activity: SimpleActivity? = null

    /**
     * Overrides need to call this, or activity stays null for the page.
     */
    open fun setupFragment(activity: SimpleActivity) {
        this.activity = activity
    }

    /** Reloads the items, then runs [callback] on the main thread. */
    abstract fun refreshItems(callback: (() -> Unit)?)

    abstract fun onSearchQueryChanged(text: String)

    abstract fun onSearchClosed()

    /** The page's lists, upper and lower (either may be absent); a page change resets their adapters. */
    open fun topList(): RecyclerView? = null

    open fun bottomList(): RecyclerView? = null
}
