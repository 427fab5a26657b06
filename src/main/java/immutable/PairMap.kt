// Stands in (beside TaskCompletion, whose builder or fragment role it serves) for Guava's RegularImmutableMap.create (package-private there) as the copied map
// builder (TaskCompletion.buildMap) calls it: a read-only map of the first [size] key/value pairs
// stored one after the other; a repeated key is reported in the builder's extra.
package immutable

import app.task.TaskCompletion
import java.util.Collections

class PairMap private constructor(map: Map<Any?, Any?>) : Map<Any?, Any?> by map {
    companion object {
        @JvmStatic
        fun create(size: Int, entries: Array<Any?>, builder: TaskCompletion): PairMap {
            val map = LinkedHashMap<Any?, Any?>()
            for (i in 0 until size) {
                // Pair i sits at entries[2i] and entries[2i+1]. For example, size 3 reads indices
                // 0 to 5.
                val key = entries[2 * i]
                val value = entries[2 * i + 1]
                // containsKey is used so that a key already mapped to null still counts as a
                // repeat.
                if (map.containsKey(key)) {
                    builder.extra = DuplicateKeyError(key, map[key], value)
                    // The map stops at the first repeated key and holds only the pairs before it.
                    // extra holds the key and both values.
                    break
                }
                map[key] = value
            }
            // The map cannot be changed through the returned view, and it keeps the insertion
            // order.
            return PairMap(Collections.unmodifiableMap(map))
        }
    }
}
