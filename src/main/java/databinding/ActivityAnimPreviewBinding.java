/*
 * Holds the views of the transition preview, built by inflating the layout or by binding an
 * existing root. bind looks each view up with findViewById and checks none of them, so any field
 * is null when its id is absent from the layout. Only the root is certain to be set, and it must
 * be a RelativeLayout or the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of the transition effect preview (layout activity_anim_preview).
 */
public final class ActivityAnimPreviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout container;
    public final ViewPager2 viewPager;
    public final Button btnSlideEff;
    public final Button btnOpTheme;
    public final Button btnGuide;

    private ActivityAnimPreviewBinding(RelativeLayout rootView, LinearLayout container, ViewPager2 viewPager,
            Button btnSlideEff, Button btnOpTheme, Button btnGuide) {
        this.rootView = rootView;
        this.container = container;
        this.viewPager = viewPager;
        this.btnSlideEff = btnSlideEff;
        this.btnOpTheme = btnOpTheme;
        this.btnGuide = btnGuide;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAnimPreviewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityAnimPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. addView attaches the view when
        // attachToParent is true, and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_anim_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAnimPreviewBinding bind(View rootView) {
        // Arguments follow the constructor order: container, viewPager, then the three buttons.
        // findViewById returns null for an id not in the tree.
        return new ActivityAnimPreviewBinding((RelativeLayout) rootView, rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.btnSlideEff),
                rootView.findViewById(R.id.btnOpTheme), rootView.findViewById(R.id.btnGuide));
    }
}
