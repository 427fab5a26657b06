/*
 * Stores a LinearLayout root and a RecyclerView exactly as passed to the constructor, with no null
 * check; getRoot hands back the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class RecyclerPanelBinding implements LayoutBinding {

    public final LinearLayout root;
    public final RecyclerView list;

    public RecyclerPanelBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
