/*
 * Inflates or wraps the dialog_alert layout and looks up its title, message and both buttons by
 * id. Each inflate overload ends in bind, which checks the views in a fixed order and throws as
 * soon as one is absent. A binding is therefore only ever returned with all four fields non-null
 * and the root cast to LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Binding of layout dialog_alert: title, message and the two buttons of ConfigurableDialog.
 */
public final class AlertDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnPositive;
    public final Button btnNegative;

    private AlertDialogBinding(LinearLayout root, TextView tvTitle, TextView tvMessage, Button btnPositive, Button btnNegative) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_* attributes have nothing to resolve against,
        // so they are ignored.
        return inflate(inflater, null, false);
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent. Adding it
        // afterwards gives the attachment, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AlertDialogBinding bind(View root) {
        // id is reassigned before each lookup, so when the chain stops it names the missing view.
        // For example, if tvTitle is found and tvMessage is not, id is left at R.id.tvMessage.
        int id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle != null) {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(root, id);
            if (tvMessage != null) {
                id = R.id.btnPositive;
                Button btnPositive = ViewBindings.findChildViewById(root, id);
                if (btnPositive != null) {
                    id = R.id.btnNegative;
                    Button btnNegative = ViewBindings.findChildViewById(root, id);
                    if (btnNegative != null) {
                        // A root that is not a LinearLayout throws ClassCastException here.
                        return new AlertDialogBinding((LinearLayout) root, tvTitle, tvMessage, btnPositive, btnNegative);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
