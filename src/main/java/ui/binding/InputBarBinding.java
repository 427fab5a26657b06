/*
 * Holds a ConstraintLayout root, an ImageView icon, a DialpadViews instance named suggestions and
 * an EditText, each passed in by the constructor. getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;
import app.tags.DialpadViews;

public final class InputBarBinding implements LayoutBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final DialpadViews suggestions;
    public final EditText input;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile.
     */
    public InputBarBinding(ConstraintLayout root, ImageView icon, DialpadViews suggestions,
            EditText input) {
        this.root = root;
        this.icon = icon;
        this.suggestions = suggestions;
        this.input = input;
    }

    @Override
    public View getRoot() { return root; }
}
