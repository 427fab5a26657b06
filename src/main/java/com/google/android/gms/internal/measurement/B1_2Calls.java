package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import model.ItemKey;

/**
 * The blocked-number row ({@link B1_2#b}) for Kotlin callers that pass the composer by hand, which
 * Kotlin cannot do with a composable function.
 */
public final class B1_2Calls {
    /**
     * Only static calls; there are no instances.
     */
    private B1_2Calls() {
    }

    /**
     * This calls the compiled form of B1_2.b. The Compose compiler adds the composer and changed
     * parameters after the declared ones.
     */
    public static void b(Modifier modifier, ItemKey item, Function1 onClick, Function1 onLongClick, boolean selected, Composer composer, int changed) {
        B1_2.b(modifier, item, onClick, onLongClick, selected, composer, changed);
    }
}
