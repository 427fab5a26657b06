/*
 * Provides one Comparator over Any? whose ordering rule is fixed by the kind given at
 * construction. The rules cover byte arrays, layout items by z-index, semantics nodes by traversal
 * index, annotated ranges by length and indexed values by index, and two further kinds pass File
 * pairs to CrashlyticsReportPersistence. Each branch casts both arguments to its own type, so a
 * comparator may only be used on elements that fit its kind; otherwise compare throws
 * ClassCastException.
 */
package app.sort

import kotlin.collections.IndexedValue as ItemWrapper
import layout.SortableItem
import androidx.compose.ui.semantics.SemanticsNode as ItemState
import androidx.compose.ui.semantics.SemanticsProperties as SettingKeys
import androidx.compose.ui.text.AnnotatedString.Range as AdEntry

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File

// Comparator whose ordering is selected by kind

class SortComparator(@JvmField val kind: Int) : java.util.Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // byte arrays: shorter first, then byte by byte
            0 -> {
                val ab = a as ByteArray
                val bb = b as ByteArray
                // Length decides first; for example, a 3-byte array against a 1-byte array returns
                // 2, whatever the contents.
                if (ab.size != bb.size) return ab.size - bb.size
                for (j in ab.indices) {
                    // Bytes are compared as signed values, so 0x80 (-128) sorts before 0x01; [1,2]
                    // against [1,3] returns -1.
                    if (ab[j] != bb[j]) return ab[j] - bb[j]
                }
                0
            }
            // by z-index, ties broken by order()
            1 -> {
                val ak = a as SortableItem
                val bk = b as SortableItem
                val ai = ak.state.placement.zIndex
                val bi = bk.state.placement.zIndex
                // Items with equal z-index are ordered by their order() value instead.
                if (ai == bi) ak.order().compareTo(bk.order())
                else ai.compareTo(bi)
            }
            // by the sort index value, missing values count as 0
            2 -> {
                val c = a as ItemState
                val f1 = b as ItemState
                // A missing TraversalIndex counts as 0f, so a node without one sorts after a node
                // with -1f and before one with 1f.
                val v1 = ((c.config.getOrElseNullable(SettingKeys.TraversalIndex) { null } ?: 0f) as Number).toFloat()
                val v2 = ((f1.config.getOrElseNullable(SettingKeys.TraversalIndex) { null } ?: 0f) as Number).toFloat()
                v1.compareTo(v2)
            }
            // by span length (end - start)
            3 -> {
                val k1a = a as AdEntry<*>
                val k2a = b as AdEntry<*>
                val s1 = (k1a.end as Number).toInt() - (k1a.start as Number).toInt()
                val s2 = (k2a.end as Number).toInt() - (k2a.start as Number).toInt()
                // The result is the difference in length; for example, a range from 2 to 7 (length
                // 5) against one from 0 to 3 (length 3) returns 2.
                s1 - s2
            }
            // by index
            4 -> {
                val c = a as ItemWrapper<*>
                val f1 = b as ItemWrapper<*>
                c.index.compareTo(f1.index)
            }
            // Kind 5 and every unmatched kind cast both arguments to File before handing them to
            // the helpers.
            5 -> CrashlyticsReportPersistence.d(a as File, b as File)
            else -> CrashlyticsReportPersistence.c(a as File, b as File)
        }
    }
}
