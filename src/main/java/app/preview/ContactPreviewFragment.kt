/*
 * Fills a RecyclerView with eleven hard-coded sample contacts, all with id 0, through
 * AlertListAdapter; no contact data is read from the device.
 */
package app.preview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import base.BaseViewModel as BindingHolder
import app.resource.AlertListAdapter
import com.rendanex.model.Contact
import ui.binding.ListPanelBinding

class ContactPreviewFragment : BaseFragment<ListPanelBinding, BindingHolder>() {

    val contacts = arrayListOf<Contact>()

    override fun initBinding(container: ViewGroup?) {
        // Inflated without a parent, so the container passed in is not used and the root gets no
        // layout params from it here.
        binding = ListPanelBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(view: View, bundle: Bundle?) {
        // The second Contact argument is set only on the first name of each initial letter (A, B
        // and D), so just those three rows carry a letter.
        val id = 0L
        with(contacts) {
            add(Contact(id, "A", "Anthony", Color.parseColor("#f7c810")))
            add(Contact(id, "", "Andrew", Color.parseColor("#34c659")))
            add(Contact(id, "", "Anna", Color.parseColor("#af7255")))
            add(Contact(id, "B", "Brandon", Color.parseColor("#e14b86")))
            add(Contact(id, "", "Bruce", Color.parseColor("#1f2125")))
            add(Contact(id, "", "Bobby", Color.parseColor("#a2a2a2")))
            add(Contact(id, "", "Billy", Color.parseColor("#f58512")))
            add(Contact(id, "", "Beverly", Color.parseColor("#00ff83")))
            add(Contact(id, "D", "Diana", Color.parseColor("#a2a2a2")))
            add(Contact(id, "", "Doris", Color.parseColor("#34c659")))
            add(Contact(id, "", "Dylan", Color.parseColor("#af7255")))
        }

        binding?.list?.apply {
            // The adapter's items take an ArrayList<Any>, so the typed contact list is cast to
            // that type.
            setAdapter(AlertListAdapter(requireContext(), 4).also { it.items = contacts as ArrayList<Any> })
            setLayoutManager(LinearLayoutManager(requireContext()))
        }
    }
}
