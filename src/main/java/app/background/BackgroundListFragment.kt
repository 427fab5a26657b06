package app.background

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.OnClickAction
import app.base2.BaseFragment
import app.base2.GridSpacingDecoration
import app.call.LoadTask as BgDownloadCallback
import app.click.handlers.ClickDispatcher
import display.DisplayUtils
import listeners.FailureListener as FailureListenerAdapter
import app.listeners.FunctionListener as SuccessListenerAdapter
import app.background.ResultCallback as LoadResultCallback
import app.resource.ListLoader
import app.resource.PickerAdapter
import app.resources.ResourceLoader
import app.tags.FragmentStore
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.BackgroundListActivity
import ui.binding.FabListBinding

// Kế thừa từ app.base2
class BackgroundListFragment : BaseFragment<FabListBinding, BackgroundListListener>() {

    val items: ArrayList<Any> = ArrayList()
    /**
     * Defaults to 1 when the fragment has no arguments or "arg_filter_type" is missing, which
     * means image backgrounds and a visible filter button.
     */
    var filterType = 1
    var filterCategory: String? = null

    override fun initBinding(parent: ViewGroup?) {
        val rootView = layoutInflater.inflate(R.layout.fragment_bg_list, null, false)

        // Class 1: RelativeLayout
        val parentView = rootView as RelativeLayout

        // Class 2: View Container (FloatingActionButton)
        val viewFab = rootView.findViewById<FloatingActionButton?>(R.id.btnCategory)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnCategory))

        // Class 3: View Target (RecyclerView)
        val viewRecycler = rootView.findViewById<RecyclerView?>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))

        // Khởi tạo Binding
        binding = FabListBinding(parentView, viewFab, viewRecycler)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Lấy Argument để phân loại dữ liệu hiển thị
        if (arguments != null) {
            // Arguments are read here rather than at construction, so filterType must be settled
            // before loadBackgrounds picks the remote folder below.
            filterType = requireArguments().getInt("arg_filter_type", 1)
            filterCategory = requireArguments().getString("arg_filter_category")
        }

        // Cấu hình Adapter
        val adapter = PickerAdapter(requireContext(), items, 2)
        binding.list.setAdapter(adapter)
        binding.list.setLayoutManager(GridLayoutManager(requireContext(), 3))

        // Spacing is given in dp and converted here, so the gap between cells stays the same size
        // on any screen density.
        val margin = DisplayUtils.dpToPx(requireContext(), 8)
        // The column count given to the decoration has to match the GridLayoutManager's 3 columns,
        // or the edge spacing will not line up.
        binding.list.addItemDecoration(GridSpacingDecoration(margin, 3))

        // Sự kiện chọn Item
        FragmentStore(binding.list).setOnItemClickListener(OnClickAction(17, this))

        // Cấu hình nút Filter (Chỉ hiện khi filterType == 1)
        val currentBinding = binding
        // binding was just set in initBinding, and this null check only keeps the fab setup from
        // running on a missing binding.
        if (currentBinding != null) {
            val fab = currentBinding.fab
            fab.setOnClickListener(ClickDispatcher(7, this))
            fab.visibility = if (filterType == 1) View.VISIBLE else View.GONE
        }

        loadBackgrounds()
    }

    fun loadBackgrounds() {
        // Loading needs the host activity's backgroundLoader, so nothing is loaded while the
        // fragment has no listener attached.
        val listener = this.listener
        if (listener != null) {
            // Lấy Loader từ Activity
            val loader = (listener as BackgroundListActivity).getBgLoader()

            // Kiểm tra Cache: Nếu hết hạn mới tải lại
            if (ResourceLoader.isExpired(loader.getBgJsonFile(filterType))) {
                showLoading()

                // filterType is copied into a local so that the URL and BgDownloadCallback use the
                // same type, even if the field changes before the download ends.
                val type = filterType
                val callback = LoadResultCallback(0, this)
                // Types 3 and 2 choose the shader and video folders, and every other value falls
                // back to the image folder.
                val remoteUrl: String = when (type) {
                    3 -> "gs://storage-bucket.example/dialer_v2/bg/shader"
                    2 -> "gs://storage-bucket.example/dialer_v2/bg/video"
                    else -> "gs://storage-bucket.example/dialer_v2/bg/img"
                }
                val task = FirebaseStorage.getInstance().getReferenceFromUrl(remoteUrl).c()
                // Success runs on the main thread because the callback then updates the UI.
                task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    SuccessListenerAdapter(6, BgDownloadCallback(type, 1, loader, callback, remoteUrl))
                )
                task.addOnFailureListener(FailureListenerAdapter(5, callback))
            } else {
                runTaskOnce("bg_list", ListLoader(1, this))
            }
        }
    }

}
