package app.lists

import org.priroto.commons.views.MyRecyclerView

/** Something that shows a list: its recycler view (peek: null while there is none). */
interface RecyclerHost {
    fun peekRecyclerView(): MyRecyclerView?
    fun getRecyclerView(): MyRecyclerView
}
