package app.base2

/**
 * Base of the screens' listener types that their fragments hold; it declares nothing.
 */
interface BaseListener
