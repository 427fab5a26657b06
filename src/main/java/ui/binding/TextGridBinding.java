/*
 * Holds a RelativeLayout root with seven AppCompatTextView texts and two RelativeLayout panels as
 * final fields; getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

public final class TextGridBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    /**
     * The panels sit between text4 and text5 in both field and argument order.
     */
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;

    /**
     * root, panel1 and panel2 share RelativeLayout, and text1 to text7 share AppCompatTextView.
     * The order text1 to text4, panel1, panel2, text5 to text7 is the only thing tying arguments
     * to fields.
     */
    public TextGridBinding(RelativeLayout root, AppCompatTextView text1,
            AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4,
            RelativeLayout panel1, RelativeLayout panel2, AppCompatTextView text5,
            AppCompatTextView text6, AppCompatTextView text7) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
