/*
 * Binds the views of activity_caller_preview. inflate builds the layout with no parent and passes
 * it to bind. bind looks up each required child through U1_2.i and fails at once if any is absent.
 * It then wraps the views in a binding whose getRoot is the layout's root.
 */
package com.rendanex.myphotodialer.dialcolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

/** Views of layout activity_caller_preview. */
public final class ActivityCallerPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout containerContent;
    public final TextView tvContactName;
    public final TextView tvNumber;
    public final AppCompatTextView contShaderQuality;
    public final TextView btnOpBackground;
    public final TextView btnOpTheme;
    public final TextView btnOpAnswerBtn;
    public final TextView tvApply;

    private ActivityCallerPreviewBinding(RelativeLayout rootView, RelativeLayout containerContent,
            TextView tvContactName, TextView tvNumber, AppCompatTextView contShaderQuality,
            TextView btnOpBackground, TextView btnOpTheme, TextView btnOpAnswerBtn, TextView tvApply) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.tvContactName = tvContactName;
        this.tvNumber = tvNumber;
        this.contShaderQuality = contShaderQuality;
        this.btnOpBackground = btnOpBackground;
        this.btnOpTheme = btnOpTheme;
        this.btnOpAnswerBtn = btnOpAnswerBtn;
        this.tvApply = tvApply;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCallerPreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params until the
        // caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_caller_preview, null, false));
    }

    public static ActivityCallerPreviewBinding bind(View root) {
        // The order of ids must match the constructor's arguments: views[0] becomes
        // containerContent, views[3] contShaderQuality and views[7] tvApply.
        int[] ids = {R.id.containerContent, R.id.tvContactName, R.id.tvNumber, R.id.contShaderQuality,
                R.id.btnOpBackground, R.id.btnOpTheme, R.id.btnOpAnswerBtn, R.id.tvApply};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The lookup goes through ViewBindings.findChildViewById, which searches the root's
            // children, not the root itself.
            views[i] = U1_2.i(ids[i], root);
            if (views[i] == null) {
                // The message names the first missing id in the package:id/name form of
                // getResourceName.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a RelativeLayout and each found view must be of the type cast here, or
        // a ClassCastException is thrown.
        return new ActivityCallerPreviewBinding((RelativeLayout) root, (RelativeLayout) views[0],
                (TextView) views[1], (TextView) views[2], (AppCompatTextView) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
