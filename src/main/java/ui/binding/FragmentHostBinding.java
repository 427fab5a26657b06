package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import base.LayoutBinding;

/**
 * Holds a screen that hosts a fragment: title and subtitle texts, an AppCompatTextView header, a
 * body layout and a FragmentContainerView.
 */
public final class FragmentHostBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final AppCompatTextView header;
    public final RelativeLayout body;
    public final FragmentContainerView fragmentContainer;

    /**
     * Title and subtitle share a type, as do root and body, so argument order is the only guard.
     */
    public FragmentHostBinding(RelativeLayout root, TextView title, TextView subtitle,
            AppCompatTextView header, RelativeLayout body,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.body = body;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
