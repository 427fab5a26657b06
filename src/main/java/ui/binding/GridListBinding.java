/*
 * Holds a LinearLayout root and a RecyclerView as final fields; getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class GridListBinding implements LayoutBinding {

    public final LinearLayout root;
    public final RecyclerView list;

    public GridListBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
