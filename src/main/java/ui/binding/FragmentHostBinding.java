package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import base.LayoutBinding;

/**
 * Holds a screen that hosts a fragment: title and subtitle texts, an AppCompatTextView header, a
 * body layout and a FragmentContainerView.
 */
public final class FragmentHostBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final AppCompatTextView header;
    public final RelativeLayout body;
    public final FragmentContainerView fragmentContainer;

    /**
     * Title and subtitle share a type, as do root and body, so argument order is the only guard.
     */
    public FragmentHostBinding(RelativeLayout root, TextView title, TextView subtitle,
            AppCompatTextView header, RelativeLayout body,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.body = body;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates layout activity_dialer_preview: title and subtitle are the background and theme
     * buttons, header the shader-quality notice, fragmentContainer the live background.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dialer_preview, null, false);
        int id = R.id.btnOpBackground;
        TextView title = (TextView) U1_2.i(id, root);
        if (title != null) {
            id = R.id.btnOpTheme;
            TextView subtitle = (TextView) U1_2.i(id, root);
            if (subtitle != null) {
                id = R.id.contShaderQuality;
                AppCompatTextView header = (AppCompatTextView) U1_2.i(id, root);
                if (header != null) {
                    id = R.id.contBody;
                    RelativeLayout body = (RelativeLayout) U1_2.i(id, root);
                    if (body != null) {
                        id = R.id.frmContLive;
                        FragmentContainerView container = (FragmentContainerView) U1_2.i(id, root);
                        if (container != null) {
                            return new FragmentHostBinding((RelativeLayout) root, title, subtitle, header, body, container);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
