/*
 * Shows the DialerPreviewFragment preview with its title hidden after the parent has built the
 * views; onResume only logs.
 */
package app.preview

import android.os.Bundle
import android.util.Log
import android.view.View
import com.rendanex.ui.dialer.DialerPreviewFragment

class CallLogPreviewFragment : DialerPreviewFragment() {

    override fun initViews(view: View, bundle: Bundle?) {
        super.initViews(view, bundle)
        binding?.title?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        Log.d("CallLogPreviewFragment",  "onResume: ")
    }
}
