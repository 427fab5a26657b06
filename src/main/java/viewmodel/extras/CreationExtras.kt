package viewmodel.extras

import java.util.LinkedHashMap

/**
 * Holder of extra values; two instances are equal when their entries are equal.
 */
public abstract class CreationExtras internal constructor() {
    /**
     * Equality and hashing depend only on the entry map, so two instances with the same entries
     * compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false
        return (extras == other.extras)
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    @JvmField
    val extras = LinkedHashMap<Any?, Any?>()
}
