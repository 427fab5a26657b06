package app.defaults

/** A function of one value; its implementers override invoke. */
typealias Callback = (Any?) -> Any?
