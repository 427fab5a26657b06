/*
 * Holds two ContactsFragment views passed in by the caller and exposes them through the a_2
 * interface.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import C2.a_2;

import org.priroto.phone.fragments.ContactsFragment;

public final class ContactsFragmentPairBinding implements a_2 {
    @NonNull
    public final ContactsFragment fragment;
    @NonNull
    public final ContactsFragment fragmentCopy;

    public ContactsFragmentPairBinding(@NonNull ContactsFragment fragment,
           @NonNull ContactsFragment fragmentCopy) {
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
