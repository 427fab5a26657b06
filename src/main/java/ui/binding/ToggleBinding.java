/*
 * Inflates layout activity_flash_alert and binds eleven views through the constructor, then two
 * more through public fields set afterwards. None of the findViewById results is null-checked, so
 * an absent id leaves its field null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.rendanex.myphotodialer.dialcolor.R;

public final class ToggleBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    /**
     * icon1 is an AppCompatTextView, not an image; icon2 is the ImageView.
     */
    public final AppCompatTextView icon1;
    public final ImageView icon2;
    public final SwitchMaterial toggle;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;

    public ToggleBinding(RelativeLayout root, LinearLayout row1, LinearLayout row2,
            AppCompatTextView icon1, ImageView icon2, SwitchMaterial toggle,
            AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
            AppCompatTextView label4, AppCompatTextView label5) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.toggle = toggle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The check mark of the contacts row and the press-and-hold preview of the flash screen. */
    public ImageView contactStatusIcon;
    /**
     * Neither this field nor contactStatusIcon is final or set by the constructor, so both stay
     * null unless inflate assigns them.
     */
    public View previewIncoming;

    /** Inflates the flash screen, activity_flash_alert. */
    public static ToggleBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_flash_alert, null, false);
        // Ids map by position: containerContact to row1, containerUnknown to row2, tvFlashEmer to
        // icon1, imgUnknownCheck to icon2 and switchFlash to toggle. Then tvFlashWarning,
        // tvFlashNormal, tvContactCount, tvUnknown and tvTitle go to label1 through label5.
        ToggleBinding binding = new ToggleBinding((RelativeLayout) view, view.findViewById(R.id.containerContact),
                view.findViewById(R.id.containerUnknown), view.findViewById(R.id.tvFlashEmer),
                view.findViewById(R.id.imgUnknownCheck), view.findViewById(R.id.switchFlash),
                view.findViewById(R.id.tvFlashWarning), view.findViewById(R.id.tvFlashNormal),
                view.findViewById(R.id.tvContactCount), view.findViewById(R.id.tvUnknown),
                view.findViewById(R.id.tvTitle));
        // These two are set after construction because the constructor has no parameters for them;
        // imgContactCheck and imgPreview fill them.
        binding.contactStatusIcon = view.findViewById(R.id.imgContactCheck);
        binding.previewIncoming = view.findViewById(R.id.imgPreview);
        return binding;
    }
}
