/*
 * Holds a RelativeLayout root, a NativeBanner, an action button, a ProgressBar and a title text
 * view, all given to the constructor; getRoot returns root.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import base.LayoutBinding;

import com.rendanex.ad.view.NativeBanner;

public final class NativeBannerBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final NativeBanner adBanner;
    public final AppCompatButton actionButton;
    public final ProgressBar progress;
    public final AppCompatTextView title;

    /**
     * Each parameter has its own type, so a reordered call fails to compile rather than mixing up
     * views. Null is not rejected.
     */
    public NativeBannerBinding(RelativeLayout root, NativeBanner adBanner,
            AppCompatButton actionButton, ProgressBar progress, AppCompatTextView title) {
        this.root = root;
        this.adBanner = adBanner;
        this.actionButton = actionButton;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
