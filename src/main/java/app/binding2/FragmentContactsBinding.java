/*
 * Groups a contacts screen's views, namely a search menu, a placeholder text, a fast-scroll
 * indicator with its thumb, and a list, under one RelativeLayout root, all given by the caller.
 * Nothing is looked up or inflated here: the constructor only stores the references, and f()
 * returns the RelativeLayout so code working with a_2 can reach the whole tree.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import C2.a_2;

import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MySearchMenu;
import org.priroto.commons.views.MyTextView;

public final class FragmentContactsBinding implements a_2 {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MySearchMenu fragmentMenu;
    @NonNull
    public final MyTextView fragmentPlaceholder;
    @NonNull
    public final FastScrollerView fragmentFastscroller;
    @NonNull
    public final FastScrollerThumbView fragmentFastscrollerThumb;
    @NonNull
    public final MyRecyclerView fragmentList;

    /**
     * Parameters follow the field declaration order one for one, from the root down to the list.
     */
    public FragmentContactsBinding(@NonNull RelativeLayout rootLayout,
           @NonNull MySearchMenu fragmentMenu,
           @NonNull MyTextView fragmentPlaceholder,
           @NonNull FastScrollerView fragmentFastscroller,
           @NonNull FastScrollerThumbView fragmentFastscrollerThumb,
           @NonNull MyRecyclerView fragmentList) {
        this.rootLayout = rootLayout;
        this.fragmentMenu = fragmentMenu;
        this.fragmentPlaceholder = fragmentPlaceholder;
        this.fragmentFastscroller = fragmentFastscroller;
        this.fragmentFastscrollerThumb = fragmentFastscrollerThumb;
        this.fragmentList = fragmentList;
    }

    @Override
    @NonNull
    public View f() {
        return rootLayout;
    }

}
