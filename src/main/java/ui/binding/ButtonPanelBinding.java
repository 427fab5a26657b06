/*
 * Pairs a LinearLayout root with a single Button, both set once in the constructor; getRoot
 * returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import base.LayoutBinding;

public final class ButtonPanelBinding implements LayoutBinding {

    public final LinearLayout root;
    public final Button button;

    public ButtonPanelBinding(LinearLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
