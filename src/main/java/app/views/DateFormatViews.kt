package app.views

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding

/**
 * The views of the date-format dialog: the format choices and the 24-hour box, which its OK button
 * (DialogClickListener kind 1) saves.
 */
class DateFormatViews(
    @JvmField val root: View,
    @JvmField val formatGroup: RadioGroup,
    @JvmField val dotFormatButton: RadioButton,
    @JvmField val slashDmyButton: RadioButton,
    @JvmField val slashMdyButton: RadioButton,
    @JvmField val isoButton: RadioButton,
    @JvmField val longDayMonthButton: RadioButton,
    @JvmField val longMonthDayButton: RadioButton,
    @JvmField val dashMdyButton: RadioButton,
    @JvmField val use24HourCheckBox: View,
) : ViewBinding {
    /**
     * Returns the dialog's whole layout. use24HourCheckBox is typed as a plain View, so reading
     * its checked state needs a cast.
     */
    override fun getRoot(): View = root
}
