package com.google.android.gms.internal.measurement;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Static helpers that the callers reach under one merged name.
 */
public final class U1_2 {
    private U1_2() {
    }

    /** Finds the child of rootView with the given id, or null. */
    public static <T extends View> T i(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
