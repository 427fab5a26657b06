/*
 * Binds the answer-row layout, either freshly inflated or from an existing view, passing the two
 * images to a private constructor. bind takes the findViewById results as they come. So imgAnswer
 * or imgReject is null when the layout lacks that id.
 */
package com.rendanex.myphotodialer.dialcolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of an answer-button style row (layout item_answer): the answer and the decline image.
 */
public final class ItemAnswerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgAnswer;
    public final ImageView imgReject;

    private ItemAnswerBinding(LinearLayout rootView, ImageView imgAnswer, ImageView imgReject) {
        this.rootView = rootView;
        this.imgAnswer = imgAnswer;
        this.imgReject = imgReject;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the inflater never attaches the view. When
        // attachToParent is true, addView attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_answer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemAnswerBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new ItemAnswerBinding((LinearLayout) rootView, rootView.findViewById(R.id.imgAnswer),
                rootView.findViewById(R.id.imgReject));
    }
}
