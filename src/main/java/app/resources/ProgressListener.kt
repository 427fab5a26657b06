package app.resources

import com.google.firebase.storage.OnProgressListener

/**
 * Progress listener of a storage download that hands each snapshot to a function; kind tells the
 * places that make one apart.
 */
class ProgressListener(val kind: Int, private val function: (Any?) -> Any?) : OnProgressListener<Any?> {
    /**
     * Each snapshot goes to function unchanged; its return value is dropped.
     */
    override fun onProgress(snapshot: Any?) {
        function(snapshot)
    }
}
