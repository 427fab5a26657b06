package animation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.anim.AnimPreviewActivity

/**
 * Sample pages for the transition preview: each page is a coloured card with its number, so the
 * effect between two pages shows.
 */
class AnimPagerAdapter(val activity: AnimPreviewActivity) : RecyclerView.Adapter<BaseViewHolder>() {
    private val colors = activity.resources.obtainTypedArray(R.array.anim_page_colors)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_anim_page, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // item_anim_page's root must be a TextView or the cast throws.
        val page = holder.itemView as TextView
        page.text = (position + 1).toString()
        // The colours repeat when PAGES exceeds the array; an empty anim_page_colors array makes
        // the modulo throw.
        page.setBackgroundColor(colors.getColor(position % colors.length(), 0))
    }

    override fun getItemCount(): Int = PAGES

    companion object {
        const val PAGES = 5
    }
}
