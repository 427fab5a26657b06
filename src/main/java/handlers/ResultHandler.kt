package handlers

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A success listener that hands the task's result on to its block; kind only tags the caller.
 */
class ResultHandler(@JvmField val kind: Int, @JvmField val block: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        block(result)
    }
}
