package app.background

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.OnClickAction
import app.base2.BaseDialog
import app.base2.GridSpacingDecoration
import app.delegate.MultiTypeDelegate
import app.resource.AlertListAdapter
import app.tags.FragmentStore
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.RecyclerListBinding
import ui.binding.RecyclerPanelBinding

/**
 * dialogType 0 shows a three-column category grid, and any other value shows a single-column list.
 */
class PickerDialog(context: Context, val dialogType: Int) : BaseDialog(context) {

    var selection: Any? = null
    /**
     * list must be set before setupViews runs, because the adapters take it directly.
     */
    lateinit var list: List<Any>

    override fun inflateBinding() {
        when (dialogType) {
            0 -> {
                val rootView = layoutInflater.inflate(R.layout.dialog_image_category, null, false)
                val viewList: RecyclerView? = rootView.findViewById(R.id.recyclerView)

                if (viewList == null) {
                    val missingId = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                // Both layouts must have a LinearLayout root and contain R.id.recyclerView, or
                // inflation fails right away instead of failing later.
                this.binding = RecyclerListBinding(rootView as LinearLayout?, viewList)
            }
            else -> {
                val rootView = layoutInflater.inflate(R.layout.dialog_select_language, null, false)
                val viewList: RecyclerView? = rootView.findViewById(R.id.recyclerView)

                if (viewList == null) {
                    val missingId = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                this.binding = RecyclerPanelBinding(rootView as LinearLayout?, viewList)
            }
        }
    }

    override fun setupViews() {
        when (dialogType) {
            0 -> {
                val adapter = CategoryAdapter(context, 0)
                // CategoryAdapter type 0 expects ImageBgCat entries in list.
                adapter.entries = list

                val binding = binding as RecyclerListBinding
                binding.list.adapter = adapter

                val recyclerView = (binding as RecyclerListBinding).list
                // The span count of 3 must match the value passed to GridSpacingDecoration below.
                recyclerView.layoutManager = GridLayoutManager(context, 3)

                val mediumMargin = context.resources.getDimension(R.dimen.medium_margin).toInt()
                recyclerView.addItemDecoration(GridSpacingDecoration(mediumMargin, 3))

                FragmentStore(recyclerView).setOnItemClickListener(OnClickAction(18, this))
            }

            else -> {
                val adapter = AlertListAdapter(context, 1)

                // This cast requires list to really be an ArrayList, which is stricter than the
                // List that lateinit declares.
                adapter.items = list as ArrayList<Any>
                (binding as RecyclerPanelBinding).list.adapter = adapter

                val recyclerView = (binding as RecyclerPanelBinding).list

                recyclerView.layoutManager = LinearLayoutManager(context)
                FragmentStore(recyclerView).setOnItemClickListener(MultiTypeDelegate(27, this))
            }
        }
    }


}
