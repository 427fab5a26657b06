// Stands in for an unserved SDK's web form shown in a dialog (KeyBackListener's else kind: back goes
// back in the form's page history, else closes its dialog). No SDK here shows such a form, so the app
// makes none; only the members that KeyBackListener reads.
package app.holders

interface ContextHolder {
    /** The dialog the form is shown in. */
    val dialogWrapper: Any?

    fun host(): Host

    interface Host {
        val navigator: Navigator
    }

    interface Navigator {
        val canGoBack: Boolean
        fun goBack()
    }
}
