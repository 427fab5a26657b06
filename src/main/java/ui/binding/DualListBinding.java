/*
 * Wraps two RecyclerViews. list is the view getRoot returns, and secondList is held beside it as a
 * plain field.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class DualListBinding implements LayoutBinding {

    public final RecyclerView list;
    public final RecyclerView secondList;

    public DualListBinding(RecyclerView list, RecyclerView secondList) {
        this.list = list;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return list;
    }
}
