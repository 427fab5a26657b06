// Stands in for Guava's ImmutableMap.Builder.DuplicateKey (package-private there): a key given
// twice with its two values; toException makes the error the builder throws.
package immutable

class DuplicateKeyError(@JvmField val key: Any?, @JvmField val value1: Any?, @JvmField val value2: Any?) {
    fun toException(): IllegalArgumentException =
        IllegalArgumentException("Multiple entries with same key: $key=$value1 and $key=$value2")
}
