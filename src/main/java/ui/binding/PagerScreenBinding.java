/*
 * Holds a screen with a back button, title and subtitle texts, a RelativeLayout header and a
 * ViewPager2. They sit under a RelativeLayout root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import base.LayoutBinding;

public final class PagerScreenBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final ImageButton backButton;
    public final TextView title;
    public final TextView subtitle;
    public final RelativeLayout header;
    public final ViewPager2 pager;

    /**
     * root and header are both RelativeLayout, and title and subtitle are both TextView, so only
     * position separates each pair.
     */
    public PagerScreenBinding(RelativeLayout root, ImageButton backButton, TextView title,
            TextView subtitle, RelativeLayout header, ViewPager2 pager) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
