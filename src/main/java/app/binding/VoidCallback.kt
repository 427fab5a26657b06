package app.binding

/** A callback without argument or result (the change-view-type dialog's, DialogClickListener kind 2). */
typealias VoidCallback = () -> Unit
