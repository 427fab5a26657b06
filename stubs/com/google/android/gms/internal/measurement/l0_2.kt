// Stands in for the analytics SDK's measurement service (Firebase Analytics is not served): it
// keeps the registered listeners and runs queued work at once.
package com.google.android.gms.internal.measurement

import android.util.Pair

class l0_2 {
    /** The service's log tag. */
    @JvmField val a: String = "FA"
    /** Registered listeners with their wrappers. */
    @JvmField val e: ArrayList<Pair<Any?, Any?>> = ArrayList()
    /** The remote measurement service; none is bound here. */
    @JvmField val i: Remote? = null

    interface Remote {
        fun registerOnMeasurementEventListener(listener: i0_2)
    }

    fun b(task: Runnable) = task.run()
}
