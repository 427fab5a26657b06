/*
 * Inflates layout fragment_preview_dialer and checks its left and right containers and its title
 * in turn. Once all three are found, it wraps them with the LinearLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

public final class SectionBinding implements LayoutBinding {

    public final LinearLayout root;
    public final RelativeLayout leftSection;
    public final RelativeLayout rightSection;
    public final AppCompatTextView title;

    /**
     * leftSection and rightSection share RelativeLayout, so position alone decides which container
     * is which.
     */
    public SectionBinding(LinearLayout root, RelativeLayout leftSection,
            RelativeLayout rightSection, AppCompatTextView title) {
        this.root = root;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout fragment_preview_dialer: two sections and a title. */
    public static SectionBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller decides where it
        // goes.
        View root = inflater.inflate(R.layout.fragment_preview_dialer, null, false);
        // Each check sets id first, so at the throw id names the first view that came back null.
        // For example, if contLeft and contRight exist but tvTitle does not, id is R.id.tvTitle.
        int id = R.id.contLeft;
        RelativeLayout left = (RelativeLayout) U1_2.i(id, root);
        if (left != null) {
            id = R.id.contRight;
            RelativeLayout right = (RelativeLayout) U1_2.i(id, root);
            if (right != null) {
                id = R.id.tvTitle;
                AppCompatTextView title = (AppCompatTextView) U1_2.i(id, root);
                if (title != null) {
                    return new SectionBinding((LinearLayout) root, left, right, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
