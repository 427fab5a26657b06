/*
 * Inflates layout activity_bg_list and checks five views in a fixed order before wrapping them
 * with the RelativeLayout root. If any check fails, the remaining ones are skipped and the
 * exception names the view that failed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.LayoutBinding;

public final class ThreeTextBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final Button button;
    public final LinearLayout row;
    /**
     * The three TextViews are filled from tvImage, tvVideo and tvShader, in that order.
     */
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * primaryText, secondaryText and tertiaryText share TextView, so swapped arguments compile and
     * mix up the tabs.
     */
    public ThreeTextBinding(RelativeLayout root, Button button, LinearLayout row,
            TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.root = root;
        this.button = button;
        this.row = row;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates layout activity_bg_list: the contact-photo button, the tab row and its image, video
     * and shader tabs.
     */
    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bg_list, null, false);
        // id is reassigned before each lookup. For example, with the button, the row and tvImage
        // present but tvVideo missing, id is R.id.tvVideo at the throw and tvShader is never
        // checked.
        int id = R.id.btn_user_contact_cover;
        Button button = (Button) U1_2.i(id, root);
        if (button != null) {
            id = R.id.contTab;
            LinearLayout row = (LinearLayout) U1_2.i(id, root);
            if (row != null) {
                id = R.id.tvImage;
                TextView image = (TextView) U1_2.i(id, root);
                if (image != null) {
                    id = R.id.tvVideo;
                    TextView video = (TextView) U1_2.i(id, root);
                    if (video != null) {
                        id = R.id.tvShader;
                        TextView shader = (TextView) U1_2.i(id, root);
                        if (shader != null) {
                            // The cast requires the inflated top view to be a RelativeLayout;
                            // otherwise ClassCastException is thrown even when every child was
                            // found.
                            return new ThreeTextBinding((RelativeLayout) root, button, row, image, video, shader);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
