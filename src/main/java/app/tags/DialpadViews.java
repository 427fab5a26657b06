/*
 * Holds the views of the included dialpad layout: its root plus one holder per key. The
 * constructor only stores what it is given, and getRoot returns the root. Finding these views by
 * id is left to whoever builds the object.
 */
package app.tags;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The key holders of the included dialpad (simple_keypad_fragment's dialpad_include).
 */
public final class DialpadViews implements ViewBinding {
    /**
     * The container of the included dialpad; getRoot returns it to meet the ViewBinding contract.
     */
    @NonNull public final ConstraintLayout root;
    /**
     * The holders of the digit keys, from zero to nine in order.
     */
    @NonNull public final RelativeLayout zero;
    @NonNull public final RelativeLayout one;
    @NonNull public final RelativeLayout two;
    @NonNull public final RelativeLayout three;
    @NonNull public final RelativeLayout four;
    @NonNull public final RelativeLayout five;
    @NonNull public final RelativeLayout six;
    @NonNull public final RelativeLayout seven;
    @NonNull public final RelativeLayout eight;
    @NonNull public final RelativeLayout nine;
    /**
     * The holders of the star, hash and plus keys.
     */
    @NonNull public final RelativeLayout asterisk;
    @NonNull public final RelativeLayout hashtag;
    @NonNull public final RelativeLayout plus;

    public DialpadViews(@NonNull ConstraintLayout root, @NonNull RelativeLayout zero,
            @NonNull RelativeLayout one, @NonNull RelativeLayout two, @NonNull RelativeLayout three,
            @NonNull RelativeLayout four, @NonNull RelativeLayout five, @NonNull RelativeLayout six,
            @NonNull RelativeLayout seven, @NonNull RelativeLayout eight,
            @NonNull RelativeLayout nine, @NonNull RelativeLayout asterisk,
            @NonNull RelativeLayout hashtag, @NonNull RelativeLayout plus) {
        this.root = root;
        this.zero = zero;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.six = six;
        this.seven = seven;
        this.eight = eight;
        this.nine = nine;
        this.asterisk = asterisk;
        this.hashtag = hashtag;
        this.plus = plus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
