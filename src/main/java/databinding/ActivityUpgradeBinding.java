/*
 * Binds the upgrade screen's root to its twelve required views, inflated fresh or from an existing
 * root. bind walks a fixed id array and looks each id up with ViewBindings.findChildViewById into
 * a parallel view array. It stops with a NullPointerException at the first id not found. The
 * constructor then takes the views by index, so the id order and the casts must stay in step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Binding of layout activity_upgrade: the cover, the plans (monthly, yearly, lifetime) with their
 * prices, the buttons, and the view shown to a premium user.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as a plain View.
     */
    public final FrameLayout root;
    public final ImageView imgProCover;
    /**
     * Kept as a plain View, so bind does not cast it and the layout may use any view type for the
     * close button.
     */
    public final View btnClose;
    public final LinearLayout plansLayout;
    public final LinearLayout contMonthly;
    public final TextView tvMonthlyPrice;
    public final LinearLayout contYearly;
    public final TextView tvYearlyPrice;
    public final TextView tvSaveOff;
    public final LinearLayout contLifetime;
    public final Button btnContinue;
    public final TextView btnRestore;
    public final LinearLayout premiumLayout;

    private ActivityUpgradeBinding(FrameLayout root, ImageView imgProCover, View btnClose, LinearLayout plansLayout,
            LinearLayout contMonthly, TextView tvMonthlyPrice, LinearLayout contYearly, TextView tvYearlyPrice,
            TextView tvSaveOff, LinearLayout contLifetime, Button btnContinue, TextView btnRestore, LinearLayout premiumLayout) {
        this.root = root;
        this.imgProCover = imgProCover;
        this.btnClose = btnClose;
        this.plansLayout = plansLayout;
        this.contMonthly = contMonthly;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.contYearly = contYearly;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvSaveOff = tvSaveOff;
        this.contLifetime = contLifetime;
        this.btnContinue = btnContinue;
        this.btnRestore = btnRestore;
        this.premiumLayout = premiumLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. addView attaches the view when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityUpgradeBinding bind(View root) {
        // Index i of this array feeds views[i]. The constructor call below expects imgProCover at
        // 0 through premiumLayout at 11, so inserting an id means shifting every later index
        // there.
        int[] ids = {R.id.imgProCover, R.id.btnClose, R.id.plansLayout, R.id.contMonthly, R.id.tvMonthlyPrice,
                R.id.contYearly, R.id.tvYearlyPrice, R.id.tvSaveOff, R.id.contLifetime, R.id.btnContinue,
                R.id.btnRestore, R.id.premiumLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Fails on the first gap. If tvSaveOff at index 7 is missing, the loop throws naming
            // R.id.tvSaveOff, and indexes 8 to 11 are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the layout's real view type, or this line throws ClassCastException
        // after all lookups have succeeded.
        return new ActivityUpgradeBinding((FrameLayout) root, (ImageView) views[0], views[1], (LinearLayout) views[2],
                (LinearLayout) views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[6],
                (TextView) views[7], (LinearLayout) views[8], (Button) views[9], (TextView) views[10], (LinearLayout) views[11]);
    }
}
