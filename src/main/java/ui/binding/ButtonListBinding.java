/*
 * Keeps a RelativeLayout root, two buttons and a RecyclerView as final fields. The views come in
 * ready-made through the constructor and are not looked up here; getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class ButtonListBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final RecyclerView list;

    /**
     * firstButton and secondButton share a type, so a swapped call still compiles.
     */
    public ButtonListBinding(RelativeLayout root, Button firstButton, Button secondButton,
            RecyclerView list) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
