package loading

/** Told the items a load produced (an empty list when the cached copy is to be used). */
interface ListLoadListener {
    fun onLoaded(result: Any?)
}
