/*
 * Holds a RelativeLayout root and a RecyclerView as final fields set by the constructor. getRoot
 * returns the RelativeLayout, and no views are looked up here.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class ListScreenBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final RecyclerView list;

    public ListScreenBinding(RelativeLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
