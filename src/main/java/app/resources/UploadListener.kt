package app.resources

/**
 * Told how a resource transfer goes: progress in percent with the name of the transfer, the result
 * (a local path) or the failure.
 */
interface UploadListener {
    fun onFailed(exception: Exception)

    fun onSuccess(result: Any?)

    /**
     * progress is a percentage; id names the transfer it belongs to.
     */
    fun onProgress(progress: Int, id: String)
}
