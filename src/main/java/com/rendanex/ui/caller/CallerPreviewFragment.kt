/*
 * Shows a mock incoming-call screen where every tap only shows a preview-mode message. initViews
 * reads the optional CallPoster from "arg_contact", wires the answer area and both buttons to this
 * listener, and starts a shake animation on the answer button.
 */
package com.rendanex.ui.caller

import app.base2.BaseFragment
import base.BaseViewModel as FragmentViewModel
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.databinding.FragmentCallerPreviewBinding
import com.rendanex.model.CallPoster

class CallerPreviewFragment : BaseFragment<FragmentCallerPreviewBinding?, FragmentViewModel>(),
    View.OnClickListener {
    override fun initBinding(container: ViewGroup?) {
        binding = FragmentCallerPreviewBinding.inflate(layoutInflater)
    }

    override fun initViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        var bundle: CallPoster? = null
        if (getArguments() != null) {
            bundle =
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                    requireArguments().getParcelable(
                        "arg_contact",
                        CallPoster::class.java,
                    )
                } else {
                    requireArguments().getParcelable<CallPoster?>("arg_contact")
                }
        }
        // Each binding access is guarded, so when there is no binding no listener or animation is
        // set.
        if (binding != null) (binding as FragmentCallerPreviewBinding?)!!.contAnswer.setOnClickListener(this)
        if (binding != null) (binding as FragmentCallerPreviewBinding?)!!.btnAnswer.setOnClickListener(this)
        if (binding != null) (binding as FragmentCallerPreviewBinding?)!!.btnDecline.setOnClickListener(this)
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.notify_shake)
        if (binding != null) (binding as FragmentCallerPreviewBinding?)!!.btnAnswer.startAnimation(animation)
    }

    override fun onClick(v: View?) {
        Log.d(TAG, "onClick: ")
        // Every click, whichever view it came from, ends in the same preview-mode message instead
        // of acting on a call.
        showErrorMessage(getString(R.string.msg_preview_mode))
    }

    companion object {
        private const val TAG = "CallerPreviewFragment"
    }
}
