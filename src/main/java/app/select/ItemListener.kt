package app.select

/** Told when the id at a list position changes. */
interface ItemListener {
    /**
     * position is the list index; id is its new value.
     */
    fun onIdChanged(position: Int, id: String)
}
