package app.section

/** A tab page's list adapter that is reset when the pager moves to another page (app.observer.CallbackDispatcher, MainActivity kind). */
interface SectionAdapter {
    /**
     * Called when the pager leaves this adapter's page.
     */
    fun reset()
}
