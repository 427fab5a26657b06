/*
 * Holds a switch row layout: a RelativeLayout root, a LinearLayout row, a SwitchCompat and five
 * text views. All are final and set in the constructor, and getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import base.LayoutBinding;

public final class SwitchSettingsBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final LinearLayout row;
    public final SwitchCompat toggle;
    /**
     * label is a plain TextView, while title, subtitle, detail and footer are AppCompatTextView.
     */
    public final TextView label;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView detail;
    public final AppCompatTextView footer;

    /**
     * The four AppCompatTextView parameters come last, in the order title, subtitle, detail,
     * footer, and only that order separates them.
     */
    public SwitchSettingsBinding(RelativeLayout root, LinearLayout row, SwitchCompat toggle,
            TextView label, AppCompatTextView title, AppCompatTextView subtitle,
            AppCompatTextView detail, AppCompatTextView footer) {
        this.root = root;
        this.row = row;
        this.toggle = toggle;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
