package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds a toggle panel: two rows, two icons, a SwitchMaterial and five labels under a
 * RelativeLayout root.
 */
public final class ToggleBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final ImageView icon1;
    public final ImageView icon2;
    public final SwitchMaterial toggle;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;

    /**
     * Rows, icons and labels each come in same-typed runs, so a swap within a run compiles but
     * binds the wrong view.
     */
    public ToggleBinding(RelativeLayout root, LinearLayout row1, LinearLayout row2,
            ImageView icon1, ImageView icon2, SwitchMaterial toggle,
            AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
            AppCompatTextView label4, AppCompatTextView label5) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.toggle = toggle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    /**
     * Returns the RelativeLayout root; the rows and the switch are reached through the fields.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
