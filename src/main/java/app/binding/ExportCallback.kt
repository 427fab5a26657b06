package app.binding

/** Gets the file name that the user chose for an export. */
fun interface ExportCallback {
    /**
     * A fun interface, so both Kotlin and Java lambdas can be passed.
     */
    fun onExport(fileName: String)
}
