/*
 * A dialog that inflates dialog_apply_style, gathers a save button, three checkboxes and a warning
 * text into a CheckboxDialogBinding, and then wires them up. setupViews reads the binding, so
 * inflateBinding must run first. hideWarning and contactName are read only in setupViews, so they
 * have to be set before it runs to take effect.
 */
package app.preview2;

import app.click.handlers.ClickDispatcher;
import app.base2.BaseDialog;
import android.app.Activity;
import android.content.Intent;

import com.rendanex.model.CallPoster;
import com.rendanex.ui.caller.CallerPreviewActivity;

import ui.binding.CheckboxDialogBinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

public final class ApplyStyleDialog extends BaseDialog {
    /**
     * Read in setupViews: true hides the third checkbox with GONE, which also frees its layout
     * space.
     */
    public boolean hideWarning;
    public String contactName;
    public CallerPreviewHolder previewHolder;

    public ApplyStyleDialog(Context context) {
        super(context);
    }

    @Override // app.base2.BaseDialog
    public final void inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_apply_style, null, false);
        // i holds the ID currently being looked up, so the first null result falls through to the
        // throw with that ID. For example, a layout without cbUnknownNumber throws "Missing
        // required view with ID: " followed by that view's resource name.
        int i = R.id.btnSave;
        Button button = (Button) U1_2.i(R.id.btnSave, inflate);
        if (button != null) {
            i = R.id.cbAllContact;
            CheckBox checkBox = (CheckBox) U1_2.i(R.id.cbAllContact, inflate);
            if (checkBox != null) {
                i = R.id.cbCurrentContact;
                CheckBox checkBox2 = (CheckBox) U1_2.i(R.id.cbCurrentContact, inflate);
                if (checkBox2 != null) {
                    i = R.id.cbUnknownNumber;
                    CheckBox checkBox3 = (CheckBox) U1_2.i(R.id.cbUnknownNumber, inflate);
                    if (checkBox3 != null) {
                        i = R.id.tvWarning;
                        TextView textView = (TextView) U1_2.i(R.id.tvWarning, inflate);
                        if (textView != null) {
                            // Reached only when all five views were found; any null skips to the
                            // throw below.
                            this.binding = new CheckboxDialogBinding((LinearLayout) inflate, button, checkBox, checkBox2, checkBox3, textView);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The second checkbox's label is the contact name, a space, then the string resource. A null
     * contactName shows as the text "null".
     */
    @Override // app.base2.BaseDialog
    public final void setupViews() {
        ((CheckboxDialogBinding) this.binding).thirdCheckBox.setVisibility(this.hideWarning ? View.GONE : View.VISIBLE);
        // The warning shows only while the all-contacts box is checked.
        ((CheckboxDialogBinding) this.binding).firstCheckBox.setOnCheckedChangeListener((button, checked) ->
                ((CheckboxDialogBinding) this.binding).messageText.setVisibility(checked ? View.VISIBLE : View.GONE));
        ((CheckboxDialogBinding) this.binding).secondCheckBox.setText(this.contactName + " " + getContext().getText(R.string.title_current_contact_only));
        ((CheckboxDialogBinding) this.binding).confirmButton.setOnClickListener(new ClickDispatcher(10, this));
    }
}
