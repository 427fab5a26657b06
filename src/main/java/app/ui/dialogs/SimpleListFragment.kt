/*
 * Shows a bottom-sheet list of choices taken from its arguments and reports the one tapped.
 * onCreateView inflates the sheet. onViewCreated then reads the arguments, sets the title,
 * attaches listAdapter to the RecyclerView and submits the items. Each bound row, when tapped,
 * passes its item to viewModel and dismisses the sheet. SAME_ITEM lets the adapter diff a newly
 * submitted list against the one already shown.
 */
package app.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rendanex.myphotodialer.dialcolor.R
import models.SimpleListItem

/**
 * A bottom sheet that lists SimpleListItems (argument "data", title from "title_string"); the chosen
 * item goes to [viewModel] and the sheet closes.
 */
class SimpleListFragment : BottomSheetDialogFragment() {
    /**
     * Set by the caller before any tap; while it is null, a tap only closes the sheet.
     */
    var viewModel: ((Any?) -> Unit)? = null

    val listAdapter = object : ListAdapter<SimpleListItem, RecyclerView.ViewHolder>(SAME_ITEM) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_simple_list, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // The root of the row layout must be a CheckedTextView, or this cast throws.
            val row = holder.itemView as CheckedTextView
            row.setText(item.textRes)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.imageRes, 0, 0, 0)
            row.isChecked = item.selected
            row.setOnClickListener {
                viewModel?.invoke(item)
                dismiss()
            }
        }
    }

    /** True once the sheet's list is on screen, so a refresh can go to [listAdapter]. */
    val isMaterialView: Boolean
        get() = view != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tvTitle).setText(args.getInt("title_string"))
        val list = view.findViewById<RecyclerView>(R.id.rvItems)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = listAdapter
        // API 33 and up use the typed getter, and older versions the deprecated untyped one. If
        // there is no "data" array, null is submitted and the list shows no rows.
        @Suppress("DEPRECATION")
        val data = if (Build.VERSION.SDK_INT >= 33) args.getParcelableArray("data", SimpleListItem::class.java)
        else args.getParcelableArray("data")
        listAdapter.submitList(data?.map { it as SimpleListItem })
    }

    companion object {
        private val SAME_ITEM = object : DiffUtil.ItemCallback<SimpleListItem>() {
            // Rows are matched by id, and a row is rebound only if its text, icon or selected flag
            // changed. For example, moving the selection from one item to another rebinds just
            // those two rows.
            override fun areItemsTheSame(a: SimpleListItem, b: SimpleListItem) = a.id == b.id

            override fun areContentsTheSame(a: SimpleListItem, b: SimpleListItem) =
                a.textRes == b.textRes && a.imageRes == b.imageRes && a.selected == b.selected
        }
    }
}
