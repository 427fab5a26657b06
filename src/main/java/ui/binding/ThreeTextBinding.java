package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.LayoutBinding;

/**
 * Holds a RelativeLayout root with a Button, a LinearLayout row and three TextViews.
 */
public final class ThreeTextBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final Button button;
    public final LinearLayout row;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * The three TextViews share a type, so passing them out of order compiles and still wires the
     * wrong views.
     */
    public ThreeTextBinding(RelativeLayout root, Button button, LinearLayout row,
            TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.root = root;
        this.button = button;
        this.row = row;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
