/*
 * Forwards a task's failure exception to the ResultCallback's onFailed; valueRef's element must be
 * a String or null.
 */
package app.resources

import app.background.ResultCallback
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

class FailureCallback(val callback: ResultCallback, val valueRef: Ref.ObjectRef<*>) : OnFailureListener {

    override fun onFailure(it: Exception) {
        val value = valueRef.element as String?
        callback.onFailed(it)
    }
}
