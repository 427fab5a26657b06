/*
 * Pairs a LinearLayout root with one TextView label, both final and set by the constructor;
 * getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.LayoutBinding;

public final class TextPanelBinding implements LayoutBinding {

    public final LinearLayout root;
    public final TextView label;

    public TextPanelBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
