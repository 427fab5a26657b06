package lists

/**
 * A list of SIM rows whose adapter marks chosen rows (ActionClickListener's last kind: a tapped
 * row becomes the only selected slot, then the list is drawn again).
 */
interface ListHolder {
    val adapter: SelectionAdapter

    /**
     * Call this after selectItems so the rows are drawn with the new marks.
     */
    fun refresh()

    interface SelectionAdapter {
        fun selectItems(slots: ArrayList<Int>)
    }
}
