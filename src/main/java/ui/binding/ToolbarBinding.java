/*
 * Holds a toolbar-style layout: a RelativeLayout root, back and menu image buttons and a
 * LinearLayout action bar, all final. getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import base.LayoutBinding;

public final class ToolbarBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton menuButton;
    public final LinearLayout actionBar;

    /**
     * backButton and menuButton are both AppCompatImageButton, so only their order keeps them
     * apart.
     */
    public ToolbarBinding(RelativeLayout root, AppCompatImageButton backButton,
            AppCompatImageButton menuButton, LinearLayout actionBar) {
        this.root = root;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.actionBar = actionBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
