/*
 * A view holder for background rows; its TaggedAdapter binding stays null until it is assigned
 * from outside.
 */
package app.background;

import app.core.TaggedAdapter;

import app.base.BaseViewHolder;

import android.view.View;

public final class BackgroundViewHolder2 extends BaseViewHolder {
    public TaggedAdapter binding;

    public BackgroundViewHolder2(View view) {
        super(view);
    }
}
