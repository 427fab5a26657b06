/*
 * Shows a dialog with a native banner, an action button, a progress bar and a percentage label.
 * inflateBinding must succeed first, because every other method reads the views through
 * requireBinding. setupViews then labels the button, applies the ad flag, wires the click handler
 * and records the start time. setProgressValue shows capped progress while work runs. showProgress
 * ends at 100% and then reveals the action button. It does this at once if six seconds have passed
 * since setup, or through a two-second animation otherwise.
 */
package app.resource

import android.content.Context
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.anim.AnimUpdateDispatcher
import app.base2.BaseDialog
import app.click.handlers.ClickDispatcher
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.NativeBannerBinding

class GetBackgroundDialog(context: Context, val data: GetBackgroundListener) :
    BaseDialog(context, R.style.AppAlert) {
    /**
     * Stays 0 until setupViews runs. showProgress treats 0 as unset and always animates in that
     * case.
     */
    var startTime: Long = 0

    @StringRes
    val buttonLabel: Int = R.string.btn_next

    override fun inflateBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_get_background, null, false)
        // Tracks which view is being looked up, so the error names the first one missing. For
        // example, if btnUse is absent, the message names btnUse rather than adsBanner.
        var id = R.id.adsBanner
        val adBanner = U1_2.i(R.id.adsBanner, view) as NativeBanner?
        if (adBanner != null) {
            id = R.id.btnUse
            val actionButton = U1_2.i(R.id.btnUse, view) as AppCompatButton?
            if (actionButton != null) {
                id = R.id.progressBar
                val progress = U1_2.i(R.id.progressBar, view) as ProgressBar?
                if (progress != null) {
                    id = R.id.tvProcess
                    val title = U1_2.i(R.id.tvProcess, view) as AppCompatTextView?
                    if (title != null) {
                        binding = NativeBannerBinding(view as RelativeLayout, adBanner, actionButton, progress, title)
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The dialog then has no binding.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun setupViews() {
        (requireBinding() as NativeBannerBinding).actionButton.setText(buttonLabel)
        val bannerBinding = requireBinding() as NativeBannerBinding
        // The `!!` throws NullPointerException if this holder is null when setup runs.
        val adManager = android.support.v4.media.session.a_2.a!!
        bannerBinding.adBanner.setAdEnabled(adManager.enabled)
        (requireBinding() as NativeBannerBinding).actionButton
            .setOnClickListener(ClickDispatcher(4, this))
        // Starts the six-second window that showProgress checks.
        startTime = System.currentTimeMillis()
    }

    fun setProgressValue(progress: Int) {
        var progress = progress
        // cap the shown progress at a random value until loading finishes
        val maxProgress: Int = (70..90).random()
        if (progress > maxProgress) {
            progress = maxProgress
        }
        (requireBinding() as NativeBannerBinding).title.text = "$progress%"
        (requireBinding() as NativeBannerBinding).progress.progress = progress
    }

    var pendingText: String? = null
    fun showProgress(text: String?) {
        pendingText = text
        // 3000 * 2 = 6000 ms. If setup ran at least that long ago, the bar jumps straight to 100
        // and the button appears with no animation.
        if (startTime != 0L && System.currentTimeMillis() - startTime >= (3000 * 2).toLong()) {
            (requireBinding() as NativeBannerBinding).title.text = "100%"
            (requireBinding() as NativeBannerBinding).progress.progress = 100
            (requireBinding() as NativeBannerBinding).actionButton.visibility = View.VISIBLE
            return
        }
        // Animates from the bar's current value, so a bar at 80 moves through 80..100 over 2000
        // ms.
        val animator = ValueAnimator.ofInt((requireBinding() as NativeBannerBinding).progress.progress, 100)
        animator.setDuration(2000)
        animator.addUpdateListener(AnimUpdateDispatcher(3, this))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (requireBinding() as NativeBannerBinding).actionButton.visibility = View.VISIBLE
            }
        })
        // The action button appears only in onAnimationEnd, which Android also calls after a
        // cancel.
        animator.start()
    }

    override fun dismiss() {
        super<BaseDialog>.dismiss()
        pendingText = null
    }
}
