package base

/**
 * The listener type of the dialer and caller preview fragments; they call nothing on it.
 */
interface BaseViewModel
