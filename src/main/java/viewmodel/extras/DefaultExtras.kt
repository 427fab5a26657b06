package viewmodel.extras

/**
 * The extras with no entries, the default start of [MutableCreationExtras].
 */
object DefaultExtras : CreationExtras()
