package app.preview

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base2.BaseFragment
import app.base2.BindingHolder
import app.util.TaggedWrapper
import com.rendanex.myphotodialer.dialcolor.R

class SpeedDialPreviewFragment : BaseFragment<TaggedWrapper, BindingHolder>() {
    override fun initBinding(container: ViewGroup?) {
        val rootView = F().inflate(R.layout.fragment_preview_speed_dial, null, false)
            ?: throw NullPointerException("rootView")
        binding = TaggedWrapper(23, rootView as LinearLayout)
    }

    override fun t0(view: View, bundle: Bundle?) {
    }

    override fun e0() {
        super.e0()
        Log.d("SpeedDialPreviewFragment",  "onResume: ")
    }
}
