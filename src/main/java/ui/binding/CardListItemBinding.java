/*
 * Gives named access to one card-style layout: a LinearLayout root, an image menu button, two
 * CardViews, a ProgressBar and a title text view. All are fixed at construction, and getRoot
 * returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import base.LayoutBinding;

public final class CardListItemBinding implements LayoutBinding {

    public final LinearLayout root;
    public final AppCompatImageButton menuButton;
    public final CardView leftCard;
    public final CardView rightCard;
    public final ProgressBar progress;
    public final AppCompatTextView title;

    /**
     * leftCard and rightCard are both CardView, so only argument order keeps them apart and the
     * compiler will not catch a swap.
     */
    public CardListItemBinding(LinearLayout root, AppCompatImageButton menuButton,
            CardView leftCard, CardView rightCard, ProgressBar progress,
            AppCompatTextView title) {
        this.root = root;
        this.menuButton = menuButton;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
