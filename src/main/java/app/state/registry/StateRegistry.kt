/*
 * Keeps values restored from an earlier save next to the providers registered under each key, and
 * builds a new save map from both. consumeRestored hands out restored values one at a time per
 * key, and registerProvider appends providers, so several can share a key. performSave starts from
 * whatever restored values remain and replaces the entry of each registered key with the current
 * output of its providers.
 */
package app.state.registry

import support.RegistrationHandle

import java.util.ArrayList
import java.util.LinkedHashMap

class StateRegistry(
    restoredMap: Map<String, List<Any?>>?,
    canBeSaved: (Any?) -> Any?
) : KeyValidator {

    @JvmField
    val canBeSaved: (Any?) -> Any? = canBeSaved

    @JvmField
    val restoredValues: MutableMap<String, List<Any?>> =
        if (restoredMap != null) restoredMap.toMutableMap() else LinkedHashMap()

    @JvmField
    val valueProviders: LinkedHashMap<String, MutableList<Any?>> = LinkedHashMap()

    override fun isSavable(value: Any?): Boolean {
        // canBeSaved must return a Boolean, otherwise this cast throws.
        return canBeSaved(value) as Boolean
    }

    override fun consumeRestored(key: String): Any? {
        // For example, restored ["a", "b", "c"] returns "a" and leaves ["b", "c"]. A one-element
        // list is removed entirely, and a missing or empty list returns null with the key left
        // removed.
        val list = restoredValues.remove(key)
        if (list.isNullOrEmpty()) {
            return null
        }
        if (list.size > 1) {
            restoredValues[key] = list.subList(1, list.size)
        }
        return list[0]
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): RegistrationHandle {
        // all() is true for an empty string, so both empty and all-whitespace keys are rejected.
        require(!key.all { it.isWhitespace() }) { "Registered key is empty or blank" }
        // A duplicate key appends its provider instead of replacing the earlier one.
        valueProviders.getOrPut(key) { ArrayList() }.add(valueProvider)
        return RegistrationHandle(this, key, valueProvider)
    }

    override fun performSave(): Map<String, List<Any?>> {
        val map = restoredValues.toMutableMap()
        valueProviders.entries.forEach { entry ->
            val id = entry.key
            val values = entry.value

            // A provider list of size zero takes the else branch and stores an empty list for its
            // key.
            when (values.size) {
                1 -> {
                    val value = (values[0] as () -> Any?).invoke()

                    // A null result stores nothing, so any restored entry still left for this key
                    // stays in the map.
                    value?.let {
                        // Let the user know at this point that they provided not savable data
                        check(isSavable(value)) { com.bumptech.glide.d_2.l(value) }
                        map[id] = arrayListOf(value)
                    }
                }
                else -> {
                    val value = ArrayList<Any?>(values.size)
                    values.forEach { provider ->
                        val providedValue = (provider as () -> Any?).invoke()
                        if (providedValue != null) {
                            // Let the user know at this point that they provided not savable data
                            check(isSavable(providedValue)) { com.bumptech.glide.d_2.l(providedValue) }
                        }
                        // Null results are kept as elements, so each position matches the order in
                        // which the providers were registered.
                        value.add(providedValue)
                    }
                    map[id] = value
                }
            }
        }
        return map
    }
}
