/*
 * Shows one of two dialogs, chosen by the constructor: an unlock dialog with a close button, two
 * cards, a progress bar and a title, or a dialer guide with a single button. inflateBinding
 * inflates the matching layout and builds its binding, and setupViews then casts that same binding
 * to attach click handlers, so both methods must branch on variant the same way. In the unlock
 * dialog the three clickable views report to GuideClickListener with codes 0, 1 and 2, while the
 * guide button goes to ClickDispatcher with code 16. showAdNotFound and showPleaseWait switch the
 * unlock dialog's title and progress between a failure state and a waiting state.
 */
package app.callspeaker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.base2.BaseDialog
import app.click.handlers.ClickDispatcher
import app.callspeaker.DialogClickListener as GuideClickListener
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.ButtonPanelBinding
import ui.binding.CardListItemBinding

class DialerGuideDialog : BaseDialog {
    // 0: unlock dialog, otherwise: dialer guide
    val variant: Int
    /**
     * Set only by the unlock constructor; it stays null in the dialer guide.
     */
    var callback: AdEventListener? = null
    /** Runs after the dialer guide closed on its button. */
    var listener: android.view.View.OnClickListener? = null

    /**
     * The one-argument form always builds the dialer guide.
     */
    constructor(context: Context) : super(context) {
        this.variant = 1
    }

    /**
     * Passing a callback always builds the unlock dialog.
     */
    constructor(context: Context, callback: AdEventListener) : super(context) {
        this.variant = 0
        this.callback = callback
    }

    override fun inflateBinding() {
        when (this.variant) {
            0 -> {
                // Inflated with no parent and not attached; the root is cast to LinearLayout when
                // the binding is built, so the layout's root must be one.
                val rootView = this.layoutInflater.inflate(R.layout.dialog_unlock, null as ViewGroup?, false)
                // Each required view is looked up by ID in turn, and the first one that is absent
                // throws NullPointerException naming its resource, so no binding is built from a
                // partial layout.
                val btnClose: AppCompatImageButton? = U1_2.i(R.id.btnClose, rootView) as AppCompatImageButton?
                if (btnClose == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose)
                    )
                } else {
                    val containerAd: CardView? = U1_2.i(R.id.containerAd, rootView) as CardView?
                    if (containerAd == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerAd)
                        )
                    } else {
                        val containerTry: CardView? = U1_2.i(R.id.containerTry, rootView) as CardView?
                        if (containerTry == null) {
                            throw NullPointerException(
                                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerTry)
                            )
                        } else {
                            val progressBar: ProgressBar? = U1_2.i(R.id.progressBar, rootView) as ProgressBar?
                            if (progressBar == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar)
                                )
                            } else {
                                val tvAdsTitle: AppCompatTextView? =
                                    U1_2.i(R.id.tvAdsTitle, rootView) as AppCompatTextView?
                                if (tvAdsTitle == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvAdsTitle)
                                    )
                                } else {
                                    this.binding = CardListItemBinding(
                                        rootView as LinearLayout,
                                        btnClose!!,
                                        containerAd!!,
                                        containerTry!!,
                                        progressBar!!,
                                        tvAdsTitle!!
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The guide layout needs only btnOpenDialer; if it is missing, the same kind of
                // exception is thrown.
                val rootView = this.layoutInflater.inflate(R.layout.dialog_guide, null as ViewGroup?, false)
                val button: Button? = U1_2.i(R.id.btnOpenDialer, rootView) as Button?
                if (button == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnOpenDialer)
                    )
                } else {
                    this.binding = ButtonPanelBinding(rootView as LinearLayout, button!!)
                }
            }
        }
    }

    override fun setupViews() {
        // binding is cast to the type that the matching inflateBinding branch built, so a variant
        // mismatch would throw ClassCastException.
        when (this.variant) {
            0 -> {
                // Neither the back key nor a tap outside can dismiss the unlock dialog, so only
                // its own views can close it.
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                (this.binding as CardListItemBinding).leftCard.setOnClickListener(
                    GuideClickListener(
                        this,
                        0
                    )
                )
                (this.binding as CardListItemBinding).rightCard.setOnClickListener(
                    GuideClickListener(
                        this,
                        1
                    )
                )
                (this.binding as CardListItemBinding).menuButton.setOnClickListener(
                    GuideClickListener(
                        this,
                        2
                    )
                )
            }

            else -> (this.binding as ButtonPanelBinding).button.setOnClickListener(ClickDispatcher(16, this))
        }
    }

    /**
     * Shows the failure message in red and hides the progress bar; it casts to the unlock binding,
     * so calling it on the dialer guide throws ClassCastException.
     */
    fun showAdNotFound() {
        (this.binding as CardListItemBinding).title.setText(R.string.msg_ad_not_found)
        (this.binding as CardListItemBinding).title.setTextColor(Color.RED)
        (this.binding as CardListItemBinding).progress.setVisibility(View.GONE)
    }

    /**
     * Undoes showAdNotFound: the waiting message returns in the primary text colour and the
     * progress bar is shown again; like showAdNotFound, it works only on the unlock dialog.
     */
    fun showPleaseWait() {
        (this.binding as CardListItemBinding).title.setText(R.string.msg_please_wait)
        (this.binding as CardListItemBinding).title.setTextColor(this.context.getColor(R.color.textPrimaryLight))
        (this.binding as CardListItemBinding).progress.setVisibility(View.VISIBLE)
    }
}
