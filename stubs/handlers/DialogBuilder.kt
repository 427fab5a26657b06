// Stands in for a continuation of an unserved Google logging client (merged, kind 16): it would send
// the built log record; here nothing is sent or recorded.
package handlers

import com.google.android.gms.internal.ads.hB
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class DialogBuilder(private val builder: hB, private val code: Int, private val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = null
}
