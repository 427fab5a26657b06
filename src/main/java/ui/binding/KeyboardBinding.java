/*
 * Binds an already inflated keypad layout by finding each required child by id and failing fast
 * when one is absent. bind casts rootView to ConstraintLayout, then calls find once per field in
 * constructor order. find returns the view or throws, and each result is cast to its field's type.
 * The binding then exposes twelve rows, twelve keycaps, an icon, an input and a hint as final
 * fields.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.LayoutBinding;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.view.KeycapTextView;

public final class KeyboardBinding implements LayoutBinding {

    public final ConstraintLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final LinearLayout row9;
    public final LinearLayout row10;
    public final LinearLayout row11;
    /**
     * icon comes between row11 and row12, and input follows row12, matching the constructor's
     * argument order.
     */
    public final ImageView icon;
    public final LinearLayout row12;
    public final EditText input;
    /**
     * key1 to key12 are KeycapTextView and come from the ids of the same names.
     */
    public final KeycapTextView key1;
    public final KeycapTextView key2;
    public final KeycapTextView key3;
    public final KeycapTextView key4;
    public final KeycapTextView key5;
    public final KeycapTextView key6;
    public final KeycapTextView key7;
    public final KeycapTextView key8;
    public final KeycapTextView key9;
    public final KeycapTextView key10;
    public final KeycapTextView key11;
    public final KeycapTextView key12;
    public final TextView hint;

    /**
     * With twelve LinearLayout and twelve KeycapTextView parameters, only position ties each view
     * to its field. A shifted argument still compiles and mislabels rows or keys.
     */
    public KeyboardBinding(ConstraintLayout root, LinearLayout row1, LinearLayout row2,
            LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6,
            LinearLayout row7, LinearLayout row8, LinearLayout row9, LinearLayout row10,
            LinearLayout row11, ImageView icon, LinearLayout row12, EditText input,
            KeycapTextView key1, KeycapTextView key2, KeycapTextView key3, KeycapTextView key4,
            KeycapTextView key5, KeycapTextView key6, KeycapTextView key7, KeycapTextView key8,
            KeycapTextView key9, KeycapTextView key10, KeycapTextView key11,
            KeycapTextView key12, TextView hint) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.icon = icon;
        this.row12 = row12;
        this.input = input;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key11 = key11;
        this.key12 = key12;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds image_keypad_fragment; throws naming the first id that the layout lacks. */
    public static KeyboardBinding bind(View rootView) {
        // The rootView cast is the first argument, so a root that is not a ConstraintLayout throws
        // ClassCastException before any lookup. Java then evaluates the find calls left to right,
        // so if both row3 and key5 are missing, the message names row3.
        return new KeyboardBinding((ConstraintLayout) rootView,
                (LinearLayout) find(rootView, R.id.row1),
                (LinearLayout) find(rootView, R.id.row2),
                (LinearLayout) find(rootView, R.id.row3),
                (LinearLayout) find(rootView, R.id.row4),
                (LinearLayout) find(rootView, R.id.row5),
                (LinearLayout) find(rootView, R.id.row6),
                (LinearLayout) find(rootView, R.id.row7),
                (LinearLayout) find(rootView, R.id.row8),
                (LinearLayout) find(rootView, R.id.row9),
                (LinearLayout) find(rootView, R.id.row10),
                (LinearLayout) find(rootView, R.id.row11),
                (ImageView) find(rootView, R.id.icon), (LinearLayout) find(rootView, R.id.row12),
                (EditText) find(rootView, R.id.input),
                (KeycapTextView) find(rootView, R.id.key1),
                (KeycapTextView) find(rootView, R.id.key2),
                (KeycapTextView) find(rootView, R.id.key3),
                (KeycapTextView) find(rootView, R.id.key4),
                (KeycapTextView) find(rootView, R.id.key5),
                (KeycapTextView) find(rootView, R.id.key6),
                (KeycapTextView) find(rootView, R.id.key7),
                (KeycapTextView) find(rootView, R.id.key8),
                (KeycapTextView) find(rootView, R.id.key9),
                (KeycapTextView) find(rootView, R.id.key10),
                (KeycapTextView) find(rootView, R.id.key11),
                (KeycapTextView) find(rootView, R.id.key12),
                (TextView) find(rootView, R.id.hint));
    }

    /**
     * Wraps ViewBindings.findChildViewById so that each required view goes through the same null
     * check.
     */
    private static View find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full resource name in the form package:id/row3, rather
            // than the bare integer id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The view is returned uncast. bind does the cast, so a view of the wrong type throws
        // ClassCastException rather than this NullPointerException.
        return view;
    }
}
