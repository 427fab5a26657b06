package app.click.handlers

import com.rendanex.model.AlertStyleCat

/**
 * Orders the call-alert style categories: those named in the adaptive folder list (remote setting
 * dialercolor_adaptive_folder, see AlertStyleCat.priority) come first, the others keep their order.
 */
class SortComparator(@JvmField val kind: Int, @JvmField val folders: String) : Comparator<AlertStyleCat> {
    /**
     * Higher priority sorts first. Equal priorities compare as 0, so a stable sort keeps their
     * order.
     */
    override fun compare(a: AlertStyleCat, b: AlertStyleCat): Int =
        b.priority(folders) - a.priority(folders)
}
