package app.resources

import app.background.ResultCallback
import kotlin.jvm.internal.v_2

class FailureCallback(val callback: ResultCallback, val valueRef: v_2) : W4.e_2 {

    override fun d(it: Exception) {
        // This value is read but not passed on, so only the exception reaches the callback.
        val value = valueRef.H as String?
        callback.onError(it)
    }
}
