/*
 * Keeps a RelativeLayout root, a FloatingActionButton and a RecyclerView as final fields set once
 * by the constructor. getRoot returns root, and nothing here inflates or looks up views.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final RecyclerView list;

    public FabListBinding(RelativeLayout root, FloatingActionButton fab,
            RecyclerView list) {
        this.root = root;
        this.fab = fab;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
