/*
 * Holds two FavoritesFragment views passed in by the caller and exposes them through the a_2
 * interface.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import C2.a_2;

import org.priroto.phone.fragments.FavoritesFragment;

public final class FavoritesFragmentPairBinding implements a_2 {
    @NonNull
    public final FavoritesFragment fragment;
    @NonNull
    public final FavoritesFragment fragmentCopy;

    public FavoritesFragmentPairBinding(@NonNull FavoritesFragment fragment,
           @NonNull FavoritesFragment fragmentCopy) {
        this.fragment = fragment;
        this.fragmentCopy = fragmentCopy;
    }

    @Override
    @NonNull
    public View f() {
        // The root is always the first constructor argument; fragmentCopy is never returned here.
        return fragment;
    }

}
