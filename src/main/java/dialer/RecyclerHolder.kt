package dialer

import org.priroto.commons.views.MyRecyclerView

/** A list adapter of the commons views that works on one MyRecyclerView. */
interface RecyclerHolder {
    val recyclerView: MyRecyclerView
}
