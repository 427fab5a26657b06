/*
 * Handles taps in the alert screen. In mode 0 it moves the selected flag among the activity's
 * categories and starts loading the tapped one's styles. In any other mode it shows an
 * interstitial that passes the position on to a MultiTask.
 */
package app.resource

import android.view.View
import listing.ItemClickListener
import app.task2.MultiTask
import com.rendanex.model.AlertStyleCat
import com.rendanex.ui.alert.CallAlertActivity

class CategoryClickListener(val activity: CallAlertActivity, val mode : Int) : ItemClickListener {
    override fun onItemClick(pos: Int) {
        when (mode) {
            0 -> {
                // Out-of-range positions are dropped, and so is every click while the styles are
                // loading.
                if (pos < 0 || pos >= activity.categoryList.size || activity.binding.progressBarRoot.visibility == View.VISIBLE){
                    return
                } else {
                    var catPos = 0
                    val item = activity.categoryList[pos] as AlertStyleCat
                    // Tapping the already-selected category does nothing, so its styles are not
                    // fetched again.
                    if (!item.selected){
                        // Clears every selected entry and redraws each one. For example, with 2
                        // selected and 5 tapped, row 2 is cleared and notified, then row 5 is set
                        // and notified before its styles load.
                        activity.categoryList.forEachIndexed { index, obj ->
                            if ((obj as AlertStyleCat).selected) {
                                obj.selected = false
                                catPos = index
                                val adapter = activity.binding.recyclerViewCat.adapter
                                adapter?.notifyItemChanged(catPos)
                            }
                        }
                        item.selected = true
                        val adapter = activity.binding.recyclerViewCat.adapter
                        adapter?.notifyItemChanged(pos)
                        activity.downloadCategoryStyles(activity.categoryList[pos] as AlertStyleCat)
                    }
                }

            }
            else -> {
                // adManager must be non-null here, since !! throws otherwise.
                activity.adManager!!.showInterstitial(activity, MultiTask(activity, pos, 7))
            }
        }
    }

}
