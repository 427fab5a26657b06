package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of the keypad preview (layout keypad_preview): the keypad frame and the pick, default and
 * apply buttons; body is the root that takes the bottom inset.
 */
public final class KeypadPreviewBinding implements ViewBinding {
    public final LinearLayout body;
    public final FrameLayout frmKeypad;
    public final TextView btnKeypad;
    public final TextView btnDefault;
    public final TextView tvApply;

    private KeypadPreviewBinding(LinearLayout body, FrameLayout frmKeypad, TextView btnKeypad,
            TextView btnDefault, TextView tvApply) {
        this.body = body;
        this.frmKeypad = frmKeypad;
        this.btnKeypad = btnKeypad;
        this.btnDefault = btnDefault;
        this.tvApply = tvApply;
    }

    @Override
    public LinearLayout getRoot() {
        return body;
    }

    public static KeypadPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeypadPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keypad_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static KeypadPreviewBinding bind(View rootView) {
        return new KeypadPreviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.frmKeypad),
                rootView.findViewById(R.id.btnKeypad), rootView.findViewById(R.id.btnDefault),
                rootView.findViewById(R.id.tvApply));
    }
}
