/*
 * Holds a scrolling detail layout: title, subtitle and caption texts, back and share buttons, nine
 * numbered labels and a RelativeLayout. All are passed in by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

public final class DetailScreenBinding implements LayoutBinding {

    /**
     * The ScrollView is what getRoot returns. The field called root is a separate RelativeLayout
     * that callers reach directly.
     */
    public final ScrollView scroll;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView caption;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;
    public final AppCompatTextView label7;
    public final AppCompatTextView label8;
    public final AppCompatTextView label9;
    public final RelativeLayout root;

    /**
     * Eleven parameters are AppCompatTextView and two are AppCompatImageButton, so their meaning
     * rests on position alone. The order is title, subtitle, caption, then label1 to label9, with
     * backButton before shareButton.
     */
    public DetailScreenBinding(ScrollView scroll, AppCompatTextView title,
            AppCompatTextView subtitle, AppCompatTextView caption,
            AppCompatImageButton backButton, AppCompatImageButton shareButton,
            AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
            AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
            AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9,
            RelativeLayout root) {
        this.scroll = scroll;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return scroll;
    }
}
