/*
 * The host activity must implement RateCallback, because a low rating is cast to it and handed on.
 * A high rating instead leaves the app for its store listing and closes the host.
 */
package rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The stars of the rate screen: four or five open the app's store page, fewer ask for feedback.
 */
class RateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rate, container, false)
        val stars = view.findViewById<RatingBar>(R.id.ratingBar)
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // The rating is a float, so 4.0 and above opens the store while 3.5 still asks for
            // feedback.
            if (stars.rating >= 4) {
                openStorePage()
            } else {
                (requireActivity() as RateCallback).sendFeedback()
            }
        }
        return view
    }

    private fun openStorePage() {
        val activity = requireActivity()
        try {
            // The market: link needs an app that handles it; when none does,
            // ActivityNotFoundException falls back to the same listing on the web.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
        // The host is finished after either launch, so the rate screen does not stay behind the
        // store page.
        activity.finish()
    }
}
