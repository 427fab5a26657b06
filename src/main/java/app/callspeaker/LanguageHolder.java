package app.callspeaker;

import android.view.View;

import app.base.BaseViewHolder;
import app.tags.ItemLanguageBinding;

/**
 * Row holder for a language item. binding is null until its user assigns it.
 */
public final class LanguageHolder
        extends BaseViewHolder {
    public ItemLanguageBinding binding;

    public LanguageHolder(View view) {
        super(view);
    }
}
