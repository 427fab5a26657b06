package functions

/** A function of one value (a listener or a selector), as the dialer's merged runners pass them. */
typealias Func1 = (Any?) -> Any?
