/*
 * Handles the poster editor's result and grid taps for CallPosterListActivity. On RESULT_OK, the
 * returned Intent's flags choose the refresh. The all flag resets paging and reloads everything.
 * Otherwise the unknown-number row and the selected row copy their stored style and are redrawn
 * one by one. When the answer-button flag is set, the adapter's button style is refreshed and the
 * grid is redrawn once instead. Taps on poster cells select them, possibly after an interstitial
 * ad, and any other tap asks for the next page.
 */
package poster.list

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.AdLoader
import listing.ItemClickListener
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.ui.poster.CallPosterListActivity
import logging.Log2

class PosterListListener(private val activity: CallPosterListActivity) : ActivityResultCallback<ActivityResult>, ItemClickListener {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("PosterListActivity", ": ")
        if (result.resultCode == Activity.RESULT_OK) {
            // data is asserted non-null, so a RESULT_OK result without an Intent throws here.
            val data = result.data!!
            val updateCurrent = data.getBooleanExtra("arg_current", false)
            val updateUnknown = data.getBooleanExtra("arg_unknown", false)
            val updateAll = data.getBooleanExtra("arg_all", false)
            // The reload restarts at page 0, so PosterLoader clears the list and re-adds the
            // unknown row. answerButton is updated first so that the rebound cells pick up the new
            // style.
            if (updateAll) {
                activity.pendingPosition = 0
                val adapter = activity.posterAdapter
                if (adapter != null) {
                    Log.d("Adapter", "updateAnswerButton: ")
                    adapter.answerButton = AnswerButton.style
                }
                activity.loadContacts()
                return
            }
            val updateAnswerButton = data.getBooleanExtra("arg_answer_button_change", false)
            val posters = activity.posters
            if (updateUnknown) {
                val poster = CallPoster.findByContactId(CallPoster.UNKNOWN_ID)
                if (poster != null) {
                    // Index 0 holds the unknown-number poster because page 0 inserts it at the
                    // front.
                    if (!posters.isEmpty()) {
                        posters[0].copyStyle(poster)
                        // A single-row redraw is skipped when the answer button also changed,
                        // because the full notifyDataSetChanged below redraws every row.
                        if (!updateAnswerButton) {
                            val recyclerView = activity.binding.recyclerView
                            val adapter = recyclerView.adapter
                            adapter?.notifyItemChanged(0)
                        }
                    }
                }
            }
            if (updateCurrent) {
                // getOrNull returns null when selectedPosition is outside the list, for example
                // after a reload shrank it.
                val current = posters.getOrNull(activity.selectedPosition)
                if (current != null) {
                    val poster = CallPoster.findByContactId(current.contactId)
                    if (poster != null) {
                        current.copyStyle(poster)
                        // This is skipped for the same reason as the unknown-row redraw above.
                        if (!updateAnswerButton) {
                            activity.binding.recyclerView.adapter?.notifyItemChanged(activity.selectedPosition)
                        }
                    }
                }
            }
            if (updateAnswerButton) {

                val adapter = activity.posterAdapter
                if (adapter != null){
                    Log.d("Adapter", "updateAnswerButton: ")
                    adapter.answerButton = AnswerButton.style
                }
                activity.posterAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(position: Int) {
        Log2.debug(position, "onInit: ", "PosterListActivity")
        var handled = false
        val adapter = activity.posterAdapter
        if (adapter != null) {
            val itemType = adapter.getItemViewType(position)
            if (itemType == 0) {
                handled = true
                if (activity.isAdPositionForward) {
                    // On an ad position the selection is deferred through the interstitial,
                    // carrying the position.
                    activity.adManager!!.showInterstitial(activity, AdLoader {
                        if (!activity.isFinishing) activity.selectPoster(position)
                    })
                } else {
                    activity.selectPoster(position)
                }
            }
        }
        if (!handled) {
            // This is reached for the load-more cell and also when there is no adapter. In both
            // cases the page index advances and the next page is requested.
            activity.pendingPosition++
            activity.loadContacts()
        }
    }
}
