package app.sorting

import com.rendanex.model.AlertStyleCat

/** Orders categories by [kind]; 2: the adaptive folders (names in [folders]) first, else as listed. */
class ListSort(@JvmField val folders: String, @JvmField val kind: Int) : Comparator<AlertStyleCat> {
    /**
     * b is compared with a, so higher priority sorts first.
     */
    override fun compare(a: AlertStyleCat, b: AlertStyleCat): Int = b.priority(folders).compareTo(a.priority(folders))
}
