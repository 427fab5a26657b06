package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

/**
 * Holds two AppCompatTextViews under a LinearLayout root; the two text arguments share a type, so
 * their order matters.
 */
public final class TextPairBinding implements LayoutBinding {

    public final LinearLayout root;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public TextPairBinding(LinearLayout root, AppCompatTextView primaryText,
            AppCompatTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
