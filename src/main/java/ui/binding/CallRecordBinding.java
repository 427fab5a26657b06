/*
 * Inflates or wraps activity_call_record and gathers the auto-record row and its switch, plus the
 * contacts row with its count text and check icon. bind checks nothing: an id absent from the
 * layout leaves that field null. So callers must allow for null views, and the only failure bind
 * can raise is from a cast.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.LayoutBinding;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Binding of activity_call_record: the auto-record row with its switch, the contacts row with
 * its count and check mark.
 */
public final class CallRecordBinding implements LayoutBinding {
    public final RelativeLayout root;
    /**
     * These views come from unchecked lookups and can be null.
     */
    public final LinearLayout autoRecordRow;
    public final SwitchCompat autoRecordSwitch;
    public final LinearLayout contactRow;
    public final TextView contactCountText;
    public final ImageView contactStatusIcon;

    /**
     * The constructor is public, so a binding can also be built directly from views already in
     * hand.
     */
    public CallRecordBinding(RelativeLayout root, LinearLayout autoRecordRow, SwitchCompat autoRecordSwitch,
            LinearLayout contactRow, TextView contactCountText, ImageView contactStatusIcon) {
        this.root = root;
        this.autoRecordRow = autoRecordRow;
        this.autoRecordSwitch = autoRecordSwitch;
        this.contactRow = contactRow;
        this.contactCountText = contactCountText;
        this.contactStatusIcon = contactStatusIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CallRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added to parent by hand, which requires a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_call_record, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static CallRecordBinding bind(View view) {
        // Each findViewById result is cast to its parameter's type. A view of another type throws
        // ClassCastException, as does a root that is not a RelativeLayout.
        return new CallRecordBinding((RelativeLayout) view, view.findViewById(R.id.containerAutoRecord),
                view.findViewById(R.id.switchAutoRecord), view.findViewById(R.id.containerContact),
                view.findViewById(R.id.tvContactCount), view.findViewById(R.id.imgContactCheck));
    }
}
