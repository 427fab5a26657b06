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
 * Holds a screen that hosts a fragment: background and theme buttons, an AppCompatTextView
 * header, a body layout and a FragmentContainerView.
 */
public final class FragmentHostBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final TextView btnOpBackground;
    public final TextView btnOpTheme;
    public final AppCompatTextView header;
    public final RelativeLayout body;
    public final FragmentContainerView fragmentContainer;

    /**
     * The two buttons share a type, as do root and body, so argument order is the only guard.
     */
    public FragmentHostBinding(RelativeLayout root, TextView btnOpBackground, TextView btnOpTheme,
            AppCompatTextView header, RelativeLayout body,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.btnOpBackground = btnOpBackground;
        this.btnOpTheme = btnOpTheme;
        this.header = header;
        this.body = body;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates layout activity_dialer_preview: btnOpBackground and btnOpTheme are the background
     * and theme buttons, header the shader-quality notice, fragmentContainer the live background.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dialer_preview, null, false);
        int id = R.id.btnOpBackground;
        TextView btnOpBackground = (TextView) U1_2.i(id, root);
        if (btnOpBackground != null) {
            id = R.id.btnOpTheme;
            TextView btnOpTheme = (TextView) U1_2.i(id, root);
            if (btnOpTheme != null) {
                id = R.id.contShaderQuality;
                AppCompatTextView header = (AppCompatTextView) U1_2.i(id, root);
                if (header != null) {
                    id = R.id.contBody;
                    RelativeLayout body = (RelativeLayout) U1_2.i(id, root);
                    if (body != null) {
                        id = R.id.frmContLive;
                        FragmentContainerView container = (FragmentContainerView) U1_2.i(id, root);
                        if (container != null) {
                            return new FragmentHostBinding((RelativeLayout) root, btnOpBackground, btnOpTheme, header, body, container);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
