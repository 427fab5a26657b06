package app.resource

/**
 * Told by GetBackgroundDialog's button the local path of the background it downloaded.
 */
fun interface GetBackgroundListener {
    /**
     * path is nullable, so implementations must handle null.
     */
    fun onResult(path: String?)
}
