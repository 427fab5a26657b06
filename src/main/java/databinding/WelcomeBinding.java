package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of the splash screen (layout welcome).
 */
public final class WelcomeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Button requestButton;
    public final Button secondary;
    public final TextView statusText;
    public final ProgressBar tertiary;

    private WelcomeBinding(RelativeLayout rootView, Button requestButton, Button secondary,
            TextView statusText, ProgressBar tertiary) {
        this.rootView = rootView;
        this.requestButton = requestButton;
        this.secondary = secondary;
        this.statusText = statusText;
        this.tertiary = tertiary;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelcomeBinding bind(View rootView) {
        return new WelcomeBinding((RelativeLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.requestButton),
                ViewBindings.findChildViewById(rootView, R.id.secondary),
                ViewBindings.findChildViewById(rootView, R.id.statusText),
                ViewBindings.findChildViewById(rootView, R.id.tertiary));
    }
}
