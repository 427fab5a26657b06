package viewmodel.extras

/**
 * [CreationExtras] that starts with a copy of the entries of [initialExtras].
 */
public class MutableCreationExtras(initialExtras: CreationExtras = DefaultExtras) : CreationExtras() {

    /**
     * Entries are copied once at construction, so later changes to the initial extras are not seen
     * here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

}
