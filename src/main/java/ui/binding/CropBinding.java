package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import base.LayoutBinding;

import com.canhub.cropper.CropImageView;

/**
 * Holds a RelativeLayout root with one Button and a CropImageView from the canhub cropper library.
 */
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
}
