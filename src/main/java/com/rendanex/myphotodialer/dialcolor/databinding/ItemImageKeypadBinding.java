/*
 * Wraps a keypad-cell layout around its single image, either inflated under a parent or bound from
 * an existing view. bind does no null check, so imgKeypad is null if the view has no such id.
 */
package com.rendanex.myphotodialer.dialcolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.rendanex.myphotodialer.dialcolor.R;

/**
 * Views of an image keypad cell (layout item_image_keypad): the keypad's preview image.
 */
public final class ItemImageKeypadBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imgKeypad;

    private ItemImageKeypadBinding(FrameLayout rootView, ImageView imgKeypad) {
        this.rootView = rootView;
        this.imgKeypad = imgKeypad;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemImageKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. Attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_keypad, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemImageKeypadBinding bind(View rootView) {
        // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
        return new ItemImageKeypadBinding((FrameLayout) rootView, rootView.findViewById(R.id.imgKeypad));
    }
}
