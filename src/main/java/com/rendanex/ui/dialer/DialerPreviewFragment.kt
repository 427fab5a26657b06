/*
 * A preview-only section screen: taps on the left section, the right section or the title only log
 * and show msg_preview_mode through showErrorMessage. initBinding and onClick are final, so
 * subclasses keep this behaviour.
 */
package com.rendanex.ui.dialer

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import base.BaseViewModel
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.SectionBinding

open class DialerPreviewFragment : BaseFragment<SectionBinding, BaseViewModel>(), View.OnClickListener {
    final override fun initBinding(parent: ViewGroup?) {
        binding = SectionBinding.inflate(layoutInflater)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Relies on initBinding having set binding first; otherwise the !! throws.
        binding!!.leftSection.setOnClickListener(this)
        binding!!.rightSection.setOnClickListener(this)
        binding!!.title.setOnClickListener(this)
    }

    final override fun onClick(v: View?) {
        Log.d("DialerPreviewFragment", "onClick: ")
        showErrorMessage(getString(R.string.msg_preview_mode))
    }

}
