package org.priroto.commons.views

/** Hears the hash a security tab computed, with the protection type it came from. */
fun interface HashListener {
    /**
     * For PatternTab, hash comes from ConfirmState.sha1 of the drawn pattern, and its
     * protectionType is 0.
     */
    fun receivedHash(hash: String, type: Int)
}
