package app.keypad.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.resource.AlertListAdapter
import app.resource.ListLoader
import app.tags.FragmentStore
import com.rendanex.model.ImageKeyPad
import com.rendanex.myphotodialer.dialcolor.R
import g0.g_2
import ui.binding.DualListBinding

/**
 * One page of the image keypad screen: the keypads of category mCategory in a grid; a click on one
 * goes to g0.g_2 kind 5, which downloads it for the host.
 */
class KeypadListFragment : BaseFragment<DualListBinding, KeypadListHost>() {
    var mCategory: String? = null
    val items = ArrayList<ImageKeyPad>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no category was given.
        mCategory = arguments?.getString(ARG_CATEGORY)
    }

    override fun initBinding(container: ViewGroup?) {
        // The page is a single list: the binding's root and its list are the same view.
        val list = layoutInflater.inflate(R.layout.fragment_keypad_list, container, false) as RecyclerView
        binding = DualListBinding(list, list)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val list = binding.secondList
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = AlertListAdapter(requireContext(), 5).also { it.items = items as ArrayList<Any> }
        // Clicks on the grid's items go to g_2 kind 5 with this page.
        FragmentStore(list).attach(g_2(5, this))
        // The key holds the category, so each page runs its own load once; a null category gives
        // the key "keypad_list_null".
        runTaskOnce("keypad_list_$mCategory", ListLoader(5, this))
    }

    companion object {
        const val ARG_CATEGORY = "arg_category"

        @JvmStatic
        fun newInstance(category: String?) = KeypadListFragment().apply {
            arguments = Bundle().apply { putString(ARG_CATEGORY, category) }
        }
    }
}
