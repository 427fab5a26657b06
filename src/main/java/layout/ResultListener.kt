package layout

/**
 * What a TaskCompletion answers to, by its role: a download's result or error (the call-alert
 * style it applies), the index of an item key (the lazy-list key map) and a received id.
 */
interface ResultListener {
    fun onError(exception: Exception)

    fun onSuccess(result: Any?)

    fun indexOf(key: Any): Int

    fun onIdReceived(code: Int, id: String)
}
