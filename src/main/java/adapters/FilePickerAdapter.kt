/*
 * One row per entry of items, each a plain TextView built in code. Binding sets both the label and
 * the click listener, so a reused row always shows and reports its current item.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import models.FileItem
import org.priroto.commons.views.MyRecyclerView

/** The rows of the file picker: folders end in "/", with their item count; a tap goes to [onClick]. */
class FilePickerAdapter(
    @JvmField val activity: Activity,
    @JvmField val items: List<FileItem>,
    @JvmField val recyclerView: MyRecyclerView,
    @JvmField val onClick: (Any?) -> Any?,
) : RecyclerView.Adapter<FilePickerAdapter.Holder>() {
    class Holder(@JvmField val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Padding is in raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(activity).apply { setPadding(32, 24, 32, 24) })

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Example: a folder named Music with 12 children shows as "Music/  (12)"; a file shows
        // only its name.
        holder.text.text = if (item.isDirectory) "${item.name}/  (${item.children})" else item.name
        holder.text.setOnClickListener { onClick(item) }
    }
}
