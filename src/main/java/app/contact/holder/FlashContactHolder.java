package app.contact.holder;

import android.view.View;
import android.widget.TextView;

import com.rendanex.myphotodialer.dialcolor.R;

import app.base.BaseViewHolder;

import com.rendanex.model.Contact;

/**
 * Row holder for one contact; either view is null if the row lacks tvName or imgCheck.
 */
public final class FlashContactHolder extends BaseViewHolder {
    public final TextView nameView;
    public final View checkView;

    public FlashContactHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvName);
        checkView = itemView.findViewById(R.id.imgCheck);
    }

    /** Shows the contact's name, with the check mark selected while the contact is chosen. */
    public void bind(Contact contact) {
        nameView.setText(contact.getName());
        checkView.setSelected(contact.getSelect());
    }
}
