package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a storage task that hands the result to a function; kind tells the places
 * that make one apart.
 */
class FunctionListener(val kind: Int, private val function: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // The function's return value is dropped; kind changes nothing here.
        function(result)
    }
}
