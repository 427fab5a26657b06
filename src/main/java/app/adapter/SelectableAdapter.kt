package app.adapter

/** A list adapter whose items can be selected; the select-all button (ClickDispatcher kind 11) toggles all of them. */
interface SelectableAdapter {
    val selectedKeys: Set<*>

    fun getSelectableItemCount(): Int

    fun selectAll()

    /** Clears the selection and ends the selection mode. */
    fun finishActMode()
}
