package app.preview

import android.os.Bundle
import android.util.Log
import android.view.View
import com.rendanex.ui.dialer.DialerPreviewFragment

class CallLogPreviewFragment : DialerPreviewFragment() {

    override fun t0(view: View, bundle: Bundle?) {
        super.t0(view, bundle)
        // Hides the inherited title, which this preview does not show.
        binding?.title?.visibility = View.GONE
    }

    override fun e0() {
        super.e0()
        // Calls super first so the base resume logic runs before logging.
        Log.d("CallLogPreviewFragment",  "onResume: ")
    }
}
