/*
 * Groups a RelativeLayout root with an ImageButton and an ImageView, all supplied by the
 * constructor and never reassigned; getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.LayoutBinding;

public final class ImageActionBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final ImageButton button;
    public final ImageView image;

    /**
     * The views are stored as given, with no null check.
     */
    public ImageActionBinding(RelativeLayout root, ImageButton button, ImageView image) {
        this.root = root;
        this.button = button;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
