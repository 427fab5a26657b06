// Stands in for the analytics SDK's queued registration task (Firebase Analytics is not served).
package com.google.android.gms.internal.measurement

class X_2(@JvmField val service: l0_2, @JvmField val wrapper: i0_2, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
