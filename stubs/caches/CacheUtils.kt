// Stands in for the pruning of a copied drawable cache: entries whose weak reference was cleared
// are dropped (kind 28).
package caches

import android.util.LongSparseArray
import java.lang.ref.WeakReference

object CacheUtils {
    @JvmStatic
    fun prune(cache: ResourceCache, entries: LongSparseArray<*>) {
        for (i in entries.size() - 1 downTo 0) {
            if ((entries.valueAt(i) as WeakReference<*>?)?.get() == null) entries.removeAt(i)
        }
    }
}
