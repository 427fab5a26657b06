package errors

/** Told when loading a list failed. */
interface LoadErrorListener {
    fun onLoadError(exception: Exception)
}
