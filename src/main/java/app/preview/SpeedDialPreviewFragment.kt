/*
 * Shows a static speed-dial preview layout with no view setup; onResume only logs.
 */
package app.preview

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base2.BaseFragment
import androidx.viewbinding.ViewBinding
import base.BaseViewModel as BindingHolder
import com.rendanex.myphotodialer.dialcolor.R

class SpeedDialPreviewFragment : BaseFragment<ViewBinding, BindingHolder>() {
    override fun initBinding(container: ViewGroup?) {
        val rootView = layoutInflater.inflate(R.layout.fragment_preview_speed_dial, null, false)
            ?: throw NullPointerException("rootView")
        // ViewBinding has a single method, so the lambda supplies getRoot. The layout's root must
        // be a LinearLayout, or the cast fails when the root is requested.
        binding = ViewBinding { rootView as LinearLayout }
    }

    override fun initViews(view: View, bundle: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        Log.d("SpeedDialPreviewFragment",  "onResume: ")
    }
}
