/*
 * List row for a language choice; bind writes either the locale's display language or the auto
 * title into the row's tvName view.
 */
package app.callspeaker;

import android.view.View;
import android.widget.TextView;

import com.rendanex.myphotodialer.dialcolor.R;

import java.util.Locale;

import app.base.BaseViewHolder;
import app.tags.ItemLanguageBinding;

public final class LanguageHolder
        extends BaseViewHolder {
    /**
     * Set only by the binding constructor; the View constructor leaves it null.
     */
    public ItemLanguageBinding binding;

    public LanguageHolder(View view) {
        super(view);
    }

    public LanguageHolder(ItemLanguageBinding binding) {
        super((View) binding.first);
        this.binding = binding;
    }

    /** Shows the language's name; the empty locale stands for the automatic choice. */
    public void bind(Locale locale) {
        // Looked up from itemView on each bind instead of through binding, so rows made by either
        // constructor can be bound.
        TextView name = itemView.findViewById(R.id.tvName);
        if (locale.getLanguage().isEmpty()) {
            name.setText(R.string.title_auto);
        } else {
            name.setText(locale.getDisplayLanguage());
        }
    }
}
