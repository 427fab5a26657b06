package markers

/**
 * Marks a service class of the app; the mark carries no behaviour and is kept at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ServiceMarker
