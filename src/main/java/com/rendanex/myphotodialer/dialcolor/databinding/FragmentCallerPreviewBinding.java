/*
 * Holds the views of the caller-preview answer area, built only through inflate. inflate inflates
 * the layout without a parent and checks the container and both buttons in turn. It throws a
 * NullPointerException naming the first of them that comes back null, so an instance always has
 * all three views set.
 */
package com.rendanex.myphotodialer.dialcolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

/** Views of layout fragment_caller_preview: the answer area with its answer and decline buttons. */
public final class FragmentCallerPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout contAnswer;
    public final ImageView btnAnswer;
    public final ImageView btnDecline;

    private FragmentCallerPreviewBinding(RelativeLayout rootView, RelativeLayout contAnswer, ImageView btnAnswer,
            ImageView btnDecline) {
        this.rootView = rootView;
        this.contAnswer = contAnswer;
        this.btnAnswer = btnAnswer;
        this.btnDecline = btnDecline;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCallerPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no layout parameters from a
        // container.
        View root = inflater.inflate(R.layout.fragment_caller_preview, null, false);
        // id always holds the id of the lookup in progress, so the exception below names the view
        // that came back null. For example, with contAnswer present but btnAnswer null, id is left
        // at R.id.btnAnswer.
        int id = R.id.contAnswer;
        RelativeLayout contAnswer = (RelativeLayout) U1_2.i(id, root);
        if (contAnswer != null) {
            id = R.id.btnAnswer;
            ImageView answer = (ImageView) U1_2.i(id, root);
            if (answer != null) {
                id = R.id.btnDecline;
                ImageView decline = (ImageView) U1_2.i(id, root);
                if (decline != null) {
                    // The root is cast to RelativeLayout, so a layout whose root is another type
                    // fails here with ClassCastException.
                    return new FragmentCallerPreviewBinding((RelativeLayout) root, contAnswer, answer, decline);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
