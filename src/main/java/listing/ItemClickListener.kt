package listing

/**
 * Told which adapter position of a RecyclerView was clicked (see app.tags.FragmentStore).
 */
fun interface ItemClickListener {
    fun onItemClick(position: Int)
}
