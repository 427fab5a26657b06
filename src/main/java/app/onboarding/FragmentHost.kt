package app.onboarding

/**
 * An activity that shows the onboarding pages.
 */
interface FragmentHost
