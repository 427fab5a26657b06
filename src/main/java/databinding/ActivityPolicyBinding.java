/*
 * Wraps an already inflated onboarding root; with no inflate method here, the caller supplies the
 * view. bind passes each ViewBindings.findChildViewById result straight to the constructor without
 * checking. So any of the five child fields is null when its id is missing, and code using them
 * must allow for that.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendanex.ad.view.NativeBanner;
import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of the onboarding screen (layout activity_policy).
 */
public final class ActivityPolicyBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton btnNext;
    public final FrameLayout contLoading;
    public final NativeBanner nativeBanner;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    private ActivityPolicyBinding(RelativeLayout rootView, AppCompatButton btnNext, FrameLayout contLoading,
            NativeBanner nativeBanner, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.contLoading = contLoading;
        this.nativeBanner = nativeBanner;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a RelativeLayout, or the cast, evaluated first, throws ClassCastException
     * before any lookup runs.
     */
    public static ActivityPolicyBinding bind(View rootView) {
        // Arguments are in constructor order: btnNext, contLoading, nativeBanner, tvTitle,
        // viewPager. Swapping two would give each lookup the wrong target type and throw
        // ClassCastException.
        return new ActivityPolicyBinding((RelativeLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.btnNext),
                ViewBindings.findChildViewById(rootView, R.id.contLoading),
                ViewBindings.findChildViewById(rootView, R.id.nativeBanner),
                ViewBindings.findChildViewById(rootView, R.id.tvTitle),
                ViewBindings.findChildViewById(rootView, R.id.viewPager));
    }
}
