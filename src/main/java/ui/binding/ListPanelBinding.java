/*
 * Inflates layout fragment_preview_contact into an optional parent and checks that its
 * RecyclerView exists before wrapping it with the LinearLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class ListPanelBinding implements LayoutBinding {

    public final LinearLayout root;
    public final RecyclerView list;

    public ListPanelBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout fragment_preview_contact: a LinearLayout holding the RecyclerView recyclerView. */
    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater. When attachToParent is true,
        // inflate returns parent rather than the new layout, so the cast and lookup below then
        // work on parent.
        View root = inflater.inflate(R.layout.fragment_preview_contact, parent, attachToParent);
        int id = R.id.recyclerView;
        RecyclerView list = (RecyclerView) U1_2.i(id, root);
        if (list != null) {
            return new ListPanelBinding((LinearLayout) root, list);
        }
        // Reached only when the RecyclerView lookup gave null. id still holds R.id.recyclerView,
        // so the message names it.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
