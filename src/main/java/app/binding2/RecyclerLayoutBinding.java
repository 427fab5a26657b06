/*
 * Pairs a RelativeLayout root with one MyRecyclerView child, both supplied by the caller; f()
 * returns the RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import C2.a_2;

import org.priroto.commons.views.MyRecyclerView;

public final class RecyclerLayoutBinding implements a_2 {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * This field is typed as a MyRecyclerView, so list operations apply to it directly.
     */
    @NonNull
    public final MyRecyclerView fragmentPlaceholder2;

    public RecyclerLayoutBinding(@NonNull RelativeLayout rootLayout,
           @NonNull MyRecyclerView fragmentPlaceholder2) {
        this.rootLayout = rootLayout;
        this.fragmentPlaceholder2 = fragmentPlaceholder2;
    }

    @Override
    @NonNull
    public View f() {
        return rootLayout;
    }

}
