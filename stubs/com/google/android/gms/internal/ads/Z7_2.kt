// Stands in for the Mobile Ads SDK's static flags read before initialization (a: initialize on a
// background thread, b: on the secondary executor, j: load ads on the background executor); all
// are off.
package com.google.android.gms.internal.ads

class Z7_2 private constructor() {
    fun p(): Any = false

    companion object {
        @JvmField val a = Z7_2()
        @JvmField val b = Z7_2()
        @JvmField val j = Z7_2()
    }
}
