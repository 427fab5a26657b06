package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

/**
 * Holds a LinearLayout root with two RelativeLayout sections and a title; the two sections share a
 * type, so argument order matters.
 */
public final class SectionBinding implements LayoutBinding {

    public final LinearLayout root;
    public final RelativeLayout leftSection;
    public final RelativeLayout rightSection;
    public final AppCompatTextView title;

    public SectionBinding(LinearLayout root, RelativeLayout leftSection,
            RelativeLayout rightSection, AppCompatTextView title) {
        this.root = root;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
