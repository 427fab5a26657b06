package app.callback

/**
 * Told whether a fetch (the other-apps list) succeeded.
 */
typealias Callback = (Boolean) -> Unit
