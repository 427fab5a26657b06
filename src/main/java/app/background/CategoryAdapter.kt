/*
 * Binds a RecyclerView of either category thumbnails or plain text rows. The mode is chosen once
 * by the viewType given to the constructor, not per item. onCreateViewHolder inflates the matching
 * layout and wraps its views in a TaggedAdapter held by the view holder. onBindViewHolder casts
 * each entry to ImageBgCat or String for that same mode. entries must be assigned before the list
 * is shown, because getItemCount reads it.
 */
package app.background

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.core.TaggedAdapter
import app.quickresponse.QuickResponseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.ImageBgCat
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.magazing.RatioFrameLayout

class CategoryAdapter(context: Context, val viewType: Int) : BaseAdapter(context) {
    /**
     * Unset until a caller assigns it; reading it earlier throws
     * UninitializedPropertyAccessException. Every element must match the mode: ImageBgCat for 0,
     * String otherwise.
     */
    lateinit var entries: List<Any>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the constructor's viewType rather than the parameter, so every row in one
        // adapter uses the same layout.
        when (this.viewType) {
            0 -> {
                val rootView = inflater.inflate(R.layout.item_image_cate, parent, false)
                val viewSecondary: AppCompatImageView? = rootView.findViewById(R.id.imgThumb)

                if (viewSecondary == null) {
                    val missingId = rootView.resources.getResourceName(R.id.imgThumb)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // The root must be a RatioFrameLayout. The thumbnail view is kept as the binding's
                // secondary view for onBindViewHolder.
                val rootLayout = rootView as RatioFrameLayout
                val binding = TaggedAdapter(rootLayout, 14, viewSecondary)
                return BackgroundViewHolder2(rootLayout).also { it.binding = binding }
            }

            else -> {
                val rootView = inflater.inflate(R.layout.item_quick_response, parent, false)
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                val rootTextView = rootView as TextView
                val binding = TaggedAdapter(rootTextView, 24, rootTextView)
                return QuickResponseViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as BackgroundViewHolder2
                val imageCat = entries[position] as ImageBgCat

                val currentCtx = context

                if (imageCat.thumb.startsWith("gs:", false)) {
                    val storage = FirebaseStorage.getInstance()
                    val gsReference = storage.getReferenceFromUrl(imageCat.thumb)
                    val options = RequestOptions().centerCrop()

                    val loader = Glide.with(currentCtx).load(gsReference).apply(options).placeholder(R.drawable.img_loading_square)
                    loader.into(viewHolder.binding.secondary as AppCompatImageView)
                } else {
                    Glide.with(currentCtx).load(imageCat.thumb).into(viewHolder.binding.secondary as AppCompatImageView)
                }
            }
            else -> {
                val secondary = holder as QuickResponseViewHolder
                // In text mode every entry must be a String, or this cast throws.
                val item = entries[position] as String
                (secondary.binding.secondary as TextView).text = item
            }
        }
    }

    override fun getItemCount(): Int {
        return entries.size
    }
}
