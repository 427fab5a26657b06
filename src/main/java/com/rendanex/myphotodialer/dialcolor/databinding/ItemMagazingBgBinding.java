/*
 * Binds the magazine background tile, inflated or existing, to its thumbnail and badge. Each
 * lookup result is checked, and the first null one ends in a NullPointerException naming its id.
 * Instances therefore always carry both images.
 */
package com.rendanex.myphotodialer.dialcolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;

/** Views of layout item_magazing_bg: the thumbnail and the pro badge. */
public final class ItemMagazingBgBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imgThumb;
    public final ImageView imgProBadge;

    private ItemMagazingBgBinding(RelativeLayout rootView, ImageView imgThumb, ImageView imgProBadge) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
        this.imgProBadge = imgProBadge;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemMagazingBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the other bindings here, the inflater itself attaches the view when
        // attachToParent is true. Its return value goes straight to bind.
        return bind(inflater.inflate(R.layout.item_magazing_bg, parent, attachToParent));
    }

    public static ItemMagazingBgBinding bind(View root) {
        // id follows the lookup in progress. With imgThumb obtained and imgProBadge null, the
        // message names R.id.imgProBadge.
        int id = R.id.imgThumb;
        ImageView thumb = (ImageView) U1_2.i(id, root);
        if (thumb != null) {
            id = R.id.imgProBadge;
            ImageView badge = (ImageView) U1_2.i(id, root);
            if (badge != null) {
                // root is cast to RelativeLayout, so a different root type throws
                // ClassCastException.
                return new ItemMagazingBgBinding((RelativeLayout) root, thumb, badge);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
