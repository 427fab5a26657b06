package app.magazine

import androidx.recyclerview.widget.RecyclerView
import com.rendanex.myphotodialer.dialcolor.databinding.ItemMagazingBgBinding

/**
 * A magazine wallpaper in the grid, all rows of the given height.
 */
class MagazineBgHolder(val binding: ItemMagazingBgBinding, height: Int) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once at creation; every row uses this height.
        itemView.layoutParams.height = height
    }
}
