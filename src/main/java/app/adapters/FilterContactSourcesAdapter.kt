package app.adapters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import contactmodel.ContactSource

/**
 * The contact sources of the filter dialog, each with a check box; [checkedHashes] holds the hash
 * codes of the ticked ones (at first, [displayed]).
 */
class FilterContactSourcesAdapter(
    @JvmField val items: List<ContactSource>,
    displayed: List<ContactSource>,
) : RecyclerView.Adapter<FilterContactSourcesAdapter.Holder>() {
    @JvmField
    val checkedHashes: HashSet<Int> = displayed.mapTo(HashSet()) { it.hashCode() }

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val source = items[position]
        holder.box.text = source.name
        // The old listener goes first, or setting isChecked on a recycled box would change
        // checkedHashes for its previous source.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.isChecked = source.hashCode() in checkedHashes
        holder.box.setOnCheckedChangeListener { _, checked ->
            if (checked) checkedHashes.add(source.hashCode()) else checkedHashes.remove(source.hashCode())
        }
    }
}
