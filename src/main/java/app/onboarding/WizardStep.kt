package app.onboarding

/**
 * One onboarding page as the pager's host drives it.
 */
interface WizardStep {
    /** The next button's text for this page; empty for the default. */
    fun buttonText(): String

    /** The page became the current one. */
    fun onSelected()

    /** The next button was pressed on this page. */
    fun onNext()
}
