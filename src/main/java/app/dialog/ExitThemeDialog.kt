/*
 * One dialog class serves two layouts, chosen by the constructor. The (context, theme) constructor
 * sets mode 0: an exit screen with three buttons and a native banner. The (context, listener,
 * choice) constructor sets mode 1: a two-option theme picker. The overridden inflateBinding,
 * setupViews, dismiss and getWindowSize each switch on mode, so binding holds an ExitViews in mode
 * 0 and a TwoTextBinding otherwise. setupViews and dismiss cast binding, so inflateBinding must
 * have set it first.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base2.BaseDialog
import app.base2.DismissListener
import app.click.handlers.ClickDispatcher
import app.theme.ChoiceClickListener
import dialog.DialogListener
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R
import app.billing.AdConfig
import ui.binding.ExitViews
import ui.binding.TwoTextBinding

class ExitThemeDialog : BaseDialog {
	private val mode : Int
	
	constructor(context : Context, theme : Int) : super(context, theme) {
		mode = 0
	}
	
	var listener : DialogListener? = null
	var choice = 0
	
	/**
	 * listener and choice are set only by this constructor; in mode 0, listener stays null and
	 * choice stays 0.
	 */
	constructor(context : Context, listener : DialogListener, choice : Int) : super(context) {
		mode = 1
		this.listener = listener
		this.choice = choice
	}
	
	override fun inflateBinding() {
		when (mode) {
			0 -> {
				val view : View = layoutInflater.inflate(R.layout.dialog_exit, null, false)
				// id tracks the view being looked up, so when a lookup returns null, the thrown
				// message names that view. Lookups go in the order cancel, exit, rate, banner.
				var id = R.id.btnCancel
				val btnCancel = U1_2.i(R.id.btnCancel, view) as AppCompatButton?
				if (btnCancel != null) {
					id = R.id.btnExit
					val btnExit = U1_2.i(R.id.btnExit, view) as AppCompatButton?
					if (btnExit != null) {
						id = R.id.btnRate
						val btnRate = U1_2.i(R.id.btnRate, view) as AppCompatButton?
						if (btnRate != null) {
							id = R.id.nativeBanner
							val nativeBanner = U1_2.i(R.id.nativeBanner, view) as NativeBanner?
							if (nativeBanner != null) {
								binding = ExitViews(view as LinearLayout, btnCancel, btnExit, btnRate, nativeBanner)
								return
							}
						}
					}
				}
				val resourceName = view.resources.getResourceName(id)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
			else -> {
				val view : View = layoutInflater.inflate(R.layout.dialog_theme, null, false)
				val layout = view as LinearLayout
				var id = R.id.tvDarkMode
				val tvDarkMode = U1_2.i(R.id.tvDarkMode, view) as TextView?
				if (tvDarkMode != null) {
					id = R.id.tvLightMode
					val tvLightMode = U1_2.i(R.id.tvLightMode, view) as TextView?
					if (tvLightMode != null) {
						binding = TwoTextBinding(layout, tvDarkMode, tvLightMode)
						// Only choice 2 puts the check icon on secondaryText; every other value, 0
						// included, marks primaryText.
						if (choice == 2) {
							(binding as TwoTextBinding).secondaryText.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, R.drawable.ic_checked, 0
							)
						} else {
							(binding as TwoTextBinding).primaryText.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, R.drawable.ic_checked, 0
							)
						}
						return
					}
				}
				val resourceName = view.resources.getResourceName(id)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
		}
	}
	
	override fun dismiss() {
		// In mode 0, the native banner is destroyed before the base dismiss runs.
		when (mode) {
			0 -> {
				(binding as ExitViews).nativeBanner?.destroy()
				super.dismiss()
			}
			else -> {
				super.dismiss()
			}
		}
	}
	override fun setupViews() {
		when (mode) {
			0 -> {
				// AdConfig.instance must be non-null or !! throws. When isProUnlocked is true, the
				// banner is disabled instead of filled.
				if (AdConfig.instance!!.isProUnlocked) {
					(binding as ExitViews).nativeBanner.setAdEnabled(false)
				} else {
					android.support.v4.media.session.a_2.a!!.fillNativeBanner((binding as ExitViews).nativeBanner)
				}
				setOnDismissListener(
					DismissListener(1, this)
				)
				// One ClickDispatcher instance is shared by all three buttons.
				val click = ClickDispatcher(15, this)
				(binding as ExitViews).thirdButton.setOnClickListener(click)
				(binding as ExitViews).secondButton.setOnClickListener(click)
				(binding as ExitViews).firstButton.setOnClickListener(click)
			}
			else -> {
				// The theme picker closes on an outside touch. Each option gets a
				// ChoiceClickListener with index 0 or 1.
				setCanceledOnTouchOutside(true)
				(binding as TwoTextBinding).primaryText.setOnClickListener(
					ChoiceClickListener(this, 0)
				)
				(binding as TwoTextBinding).secondaryText.setOnClickListener(
					ChoiceClickListener(this, 1)
				)
			}
		}
	}
	
	/**
	 * The exit dialog fills the window in both directions; the theme dialog keeps the base size.
	 */
	override fun getWindowSize() : IntArray = when (mode) {
		0 -> {
			intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}
		else -> super.getWindowSize()
	}
}
