/*
 * Shows either an alert dialog built from a DialogBuilder or a two-text layout, depending on which
 * constructor ran. The theme constructor sets type 0 and needs payload set to a DialogBuilder
 * before views are set up, as DialogBuilder.create does. The listener constructor sets type 1 and
 * stores the click listener in payload. inflateBinding picks the layout, setupViews fills and
 * wires it from the payload, and onClick sends every click back through the payload around
 * dismissing.
 */
package app.base2

import android.content.Context
import android.view.View
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.AlertDialogBinding
import ui.binding.TextPairBinding

class ConfigurableDialog: BaseDialog, View.OnClickListener {
    /** 0 for the alert layout, any other value for the unlock layout. */
    val builderType: Int
    /**
     * Holds the DialogBuilder for type 0 and the View.OnClickListener for type 1; each branch
     * casts it to that type.
     */
    var payload: Any? = null

    constructor(context: Context?, themeResId: Int):super(
        context,
        themeResId

    ) {
        builderType = 0
    }
    constructor(context: Context, listener: View.OnClickListener?):super(context){
        builderType = 1
        payload = listener
    }

    override fun onClick(view: View?) {
        when (builderType){
            0 -> {
                // A click on any view other than the two buttons still dismisses the dialog
                // without calling a listener.
                val id = view!!.id
                val builder = payload as DialogBuilder

                if (id == R.id.btnPositive) {
                    val positiveListener = builder.positiveListener as ClickListener?
                    positiveListener?.onClick(view)
                } else if (id == R.id.btnNegative) {
                    val negativeListener = builder.negativeListener as ClickListener?
                    negativeListener?.onClick(view)
                }
                dismiss()
            }
            else -> {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dismiss()
                (payload as View.OnClickListener).onClick(view)
            }
        }
    }

    override fun inflateBinding() {
        when (builderType) {
            0 -> {
                binding = AlertDialogBinding.inflate(layoutInflater)
            }
            else -> {
                binding = TextPairBinding.inflate(layoutInflater)
            }
        }
    }
    override fun setupViews() {
        when (builderType) {
            0 -> {
                val builder = payload as DialogBuilder
                setCancelable(builder.cancelable)
                setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
                // A null field hides its view, so a builder with only a message shows no empty
                // title row.
                if (builder.title == null) {
                    (binding as AlertDialogBinding).tvTitle.visibility = View.GONE
                } else {
                    (binding as AlertDialogBinding).tvTitle.visibility = View.VISIBLE
                    (binding as AlertDialogBinding).tvTitle.text = builder.title as String
                }
                if (builder.message == null) {
                    (binding as AlertDialogBinding).tvMessage.visibility = View.GONE
                } else {
                    (binding as AlertDialogBinding).tvMessage.visibility = View.VISIBLE
                    (binding as AlertDialogBinding).tvMessage.text = builder.message as String
                }
                // A missing positive label falls back to the platform OK string, so the positive
                // button is always shown.
                val positiveText =
                    (builder.positiveText as String?)
                        ?: context.getString(android.R.string.ok)
                (binding as AlertDialogBinding).btnPositive.text = positiveText
                if (builder.negativeText == null) {
                    (binding as AlertDialogBinding).btnNegative.visibility = View.GONE
                } else {
                    (binding as AlertDialogBinding).btnNegative.visibility = View.VISIBLE
                    (binding as AlertDialogBinding).btnNegative.text = builder.negativeText as String
                }

                (binding as AlertDialogBinding).btnPositive.setOnClickListener(this)
                (binding as AlertDialogBinding).btnNegative.setOnClickListener(this)
                // On dismissal, DismissListener branch 0 reads this dialog's builder back from
                // payload.
                setOnDismissListener(DismissListener(0, this))
            }
            else -> {
                (binding as TextPairBinding).primaryText.setOnClickListener(this)
                (binding as TextPairBinding).secondaryText.setOnClickListener(this)
            }
        }
    }
}
