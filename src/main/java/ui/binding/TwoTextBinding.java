/*
 * Holds a LinearLayout root and two TextViews as final fields, and getRoot returns the root.
 * primaryText comes before secondaryText, and because they share a type they are matched by
 * position.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.LayoutBinding;

public final class TwoTextBinding implements LayoutBinding {

    public final LinearLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBinding(LinearLayout root, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
