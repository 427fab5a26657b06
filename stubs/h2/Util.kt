// Hands on shrunk helpers of served libraries merged under this name: Glide's complaint about a
// manifest module of an old version, and Compose's composite key hash update of a node.
package h2

import androidx.compose.runtime.Composer

object Util {
    /** Glide: a manifest GlideModule that cannot register components (a Glide v3 module). */
    @JvmStatic
    fun moduleError(modules: Iterator<*>): IllegalStateException =
        IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " + modules.next()?.javaClass?.name)

    /** Compose: remembers the node's new key hash and applies it (Updater.set of compositeKeyHash). */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, apply: Any) {
        // Always applies, unlike Compose's Updater.set, which applies only when the value has
        // changed.
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        val block = apply as (Any?, Int) -> Unit
        composer.apply<Int, Any?>(value) { v -> block(this, v) }
    }
}
