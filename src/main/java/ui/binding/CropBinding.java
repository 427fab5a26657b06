/*
 * Inflates the crop layout and checks that its button and CropImageView exist before wrapping
 * them. root is kept as the RelativeLayout that getRoot returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import base.LayoutBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

public final class CropBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final Button button;
    public final CropImageView cropView;

    public CropBinding(RelativeLayout root, Button button, CropImageView cropView) {
        this.root = root;
        this.button = button;
        this.cropView = cropView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout activity_crop: the crop view cropView and the button btnCrop. */
    public static CropBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_crop, null, false);
        // id holds the id being checked, so when a result comes back null the exception below
        // names that view. For example, if btnCrop is found but cropView is not, id is
        // R.id.cropView at the throw.
        int id = R.id.btnCrop;
        Button button = (Button) U1_2.i(id, root);
        if (button != null) {
            id = R.id.cropView;
            CropImageView cropView = (CropImageView) U1_2.i(id, root);
            if (cropView != null) {
                // The inflated root is cast to RelativeLayout, so a different top-level view type
                // fails here with ClassCastException.
                return new CropBinding((RelativeLayout) root, button, cropView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
