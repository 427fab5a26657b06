/*
 * Holds the views of one layout as final fields: a RelativeLayout root, three buttons, two
 * LinearLayout rows and a RelativeLayout footer. getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import base.LayoutBinding;

public final class ButtonBarBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final RelativeLayout footer;

    /**
     * Parameters of the same type are told apart only by position: the three buttons, the two
     * rows, and root and footer.
     */
    public ButtonBarBinding(RelativeLayout root, Button firstButton, Button secondButton,
            Button thirdButton, LinearLayout firstRow, LinearLayout secondRow,
            RelativeLayout footer) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
