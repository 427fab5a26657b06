package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;
import app.tags.StatusPanel;

/**
 * Holds a settings screen: four sections, a StatusPanel, two lists, three texts, two buttons and a
 * label under a RelativeLayout root.
 */
public final class SettingsScreenBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final RelativeLayout section1;
    public final RelativeLayout section2;
    public final RelativeLayout section3;
    public final StatusPanel searchPanel;
    public final RelativeLayout section4;
    public final RecyclerView list1;
    public final RecyclerView list2;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView caption;
    public final AppCompatButton primaryButton;
    public final TextView label;
    public final AppCompatButton secondaryButton;

    /**
     * Most arguments share a type with a neighbour (sections, lists, texts, buttons), so their
     * order is the only link to the right view.
     */
    public SettingsScreenBinding(RelativeLayout root, RelativeLayout section1,
            RelativeLayout section2, RelativeLayout section3, StatusPanel searchPanel,
            RelativeLayout section4, RecyclerView list1, RecyclerView list2,
            AppCompatTextView title, AppCompatTextView subtitle,
            AppCompatTextView caption, AppCompatButton primaryButton,
            TextView label, AppCompatButton secondaryButton) {
        this.root = root;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.searchPanel = searchPanel;
        this.section4 = section4;
        this.list1 = list1;
        this.list2 = list2;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.primaryButton = primaryButton;
        this.label = label;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Only root is returned; the section layouts are reached through the fields.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
