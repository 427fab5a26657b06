package app.dialer.actions

import models.SimAccount

/**
 * Orders items by what [kind] names; kind 0: SIM accounts by slot.
 */
class ItemComparator(@JvmField val kind: Int) : Comparator<Any?> {
    /**
     * Sorts by slot, ascending. kind is not read, and items that are not SimAccounts throw.
     */
    override fun compare(a: Any?, b: Any?): Int = (a as SimAccount).slot.compareTo((b as SimAccount).slot)
}
