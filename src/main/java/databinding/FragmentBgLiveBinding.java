package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragment_bg_live: containerEff holds the live view, imageViewBlur the blurred
 * thumbnail over it.
 */
public final class FragmentBgLiveBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout containerEff;
    public final ImageView imageViewBlur;

    /**
     * Public and without inflate or bind, so the caller supplies the views. None is checked for
     * null here.
     */
    public FragmentBgLiveBinding(RelativeLayout rootView, RelativeLayout containerEff,
            ImageView imageViewBlur) {
        this.rootView = rootView;
        this.containerEff = containerEff;
        this.imageViewBlur = imageViewBlur;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
