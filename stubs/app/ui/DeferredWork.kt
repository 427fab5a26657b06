// Stands in for a shrunk library's work posted for later.
package app.ui

interface DeferredWork {
    fun perform()
}
