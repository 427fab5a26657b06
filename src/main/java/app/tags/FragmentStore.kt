package app.tags

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listing.ItemClickListener

/**
 * Item clicks of a RecyclerView: a click on an item view, or on one of its children whose id is in
 * ids, tells listener the item's adapter position.
 */
class FragmentStore(val recyclerView: RecyclerView) : RecyclerView.OnChildAttachStateChangeListener,
    View.OnClickListener {
    var listener: ItemClickListener? = null
    var ids: IntArray = IntArray(0)
        set(value) {
            field = value
            // Rows already attached get the new ids too; otherwise only rows attached later would
            // react.
            for (i in 0 until recyclerView.childCount) onChildViewAttachedToWindow(recyclerView.getChildAt(i))
        }

    init {
        // Registered at creation, so every row the list attaches gets the click listener.
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    fun attach(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener?) = attach(listener)

    fun setOnItemClick(listener: ItemClickListener?) = attach(listener)

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener(this)
        for (id in ids) view.findViewById<View>(id)?.setOnClickListener(this)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }

    override fun onClick(view: View) {
        // A click on a child resolves to its row; a view no longer in the list is ignored.
        val item = recyclerView.findContainingItemView(view) ?: return
        val position = recyclerView.getChildAdapterPosition(item)
        // NO_POSITION, for example during an adapter update, drops the click.
        if (position != RecyclerView.NO_POSITION) listener?.onItemClick(position)
    }
}
