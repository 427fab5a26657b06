package app.download

/**
 * Hears how a download ends (app.background.ResultCallback implements it): the failure, the result
 * (for example the local path), and the progress in percent of the download named by id.
 */
interface DownloadListener {
    fun onFailure(e: Exception)

    fun onSuccess(result: Any?)

    /**
     * Value is a percent; id names the download, such as "downloadBg".
     */
    fun onProgress(value: Int, id: String)
}
