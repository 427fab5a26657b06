package adapters

/** A list whose rows hand the tapped item to their owner (ActionClickListener kind 1). */
interface ItemAdapter {
    /**
     * Takes Any?, so an implementer casts to its own item type.
     */
    fun onItemClicked(item: Any?)
}
