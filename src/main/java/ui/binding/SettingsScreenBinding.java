/*
 * Holds a settings-style layout as final fields: a RelativeLayout root, three sections, a
 * StatusPanel, a progress container, two RecyclerViews, three alert texts, two buttons and a
 * label. All are set in the constructor, and getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;
import app.tags.StatusPanel;

public final class SettingsScreenBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final RelativeLayout section1;
    public final RelativeLayout section2;
    public final RelativeLayout section3;
    public final StatusPanel searchPanel;
    public final RelativeLayout progressBarRoot;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewCat;
    /**
     * The three alert texts are AppCompatTextView, distinct from the plain TextView label.
     */
    public final AppCompatTextView tvAlertFloating;
    public final AppCompatTextView tvAlertFull;
    public final AppCompatTextView tvAlertSys;
    /**
     * tvEdit and tvOverPermission are AppCompatButton despite their tv prefix, and label is a
     * plain TextView between them.
     */
    public final AppCompatButton tvEdit;
    public final TextView label;
    public final AppCompatButton tvOverPermission;

    /**
     * Four RelativeLayout parameters follow root (section1 to section3, then progressBarRoot), and
     * the two RecyclerViews and three alert texts also repeat types. A shifted argument therefore
     * compiles and binds the wrong view.
     */
    public SettingsScreenBinding(RelativeLayout root, RelativeLayout section1,
            RelativeLayout section2, RelativeLayout section3, StatusPanel searchPanel,
            RelativeLayout progressBarRoot, RecyclerView recyclerView, RecyclerView recyclerViewCat,
            AppCompatTextView tvAlertFloating, AppCompatTextView tvAlertFull,
            AppCompatTextView tvAlertSys, AppCompatButton tvEdit,
            TextView label, AppCompatButton tvOverPermission) {
        this.root = root;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.searchPanel = searchPanel;
        this.progressBarRoot = progressBarRoot;
        this.recyclerView = recyclerView;
        this.recyclerViewCat = recyclerViewCat;
        this.tvAlertFloating = tvAlertFloating;
        this.tvAlertFull = tvAlertFull;
        this.tvAlertSys = tvAlertSys;
        this.tvEdit = tvEdit;
        this.label = label;
        this.tvOverPermission = tvOverPermission;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
