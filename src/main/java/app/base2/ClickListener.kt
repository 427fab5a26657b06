package app.base2

/**
 * Listener of a DialogBuilder button (any View.OnClickListener): told the clicked button before
 * the dialog closes.
 */
typealias ClickListener = android.view.View.OnClickListener
