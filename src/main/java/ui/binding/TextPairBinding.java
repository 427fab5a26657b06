/*
 * Inflates layout dialog_unlock_pro and binds its two text views as primaryText and secondaryText
 * under a LinearLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

import com.rendanex.myphotodialer.dialcolor.R;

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

    /** The unlock choice of ConfigurableDialog (layout dialog_unlock_pro): watch an ad, or upgrade. */
    public static TextPairBinding inflate(LayoutInflater inflater) {
        // The inflate result is cast straight to LinearLayout, so the layout's top view must be a
        // LinearLayout or a ClassCastException is thrown.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_unlock_pro, null, false);
        // btnWatchAd becomes primaryText and btnUpgrade becomes secondaryText. findViewById is not
        // null-checked here, so an absent id leaves that field null.
        return new TextPairBinding(root, root.findViewById(R.id.btnWatchAd), root.findViewById(R.id.btnUpgrade));
    }
}
