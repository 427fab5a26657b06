// Stands in for the Mobile Ads SDK's flag registry: a(context) loads the flags (nothing to load),
// gb is the flag that allows off-thread initialization.
package com.google.android.gms.internal.ads

import android.content.Context

object z7_2 {
    @JvmField val gb = "gads:init:init_on_bg_thread"

    @JvmStatic
    fun a(context: Context) {}
}
