package app.views

import android.view.View

/** Something that has a view to show. */
interface ViewSource {
    /**
     * Must return a view that can be shown; the interface does not say whether it is built once or
     * on every call.
     */
    fun getView(): View
}
