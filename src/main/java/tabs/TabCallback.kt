package tabs

/** The password prompt's answer (hash, protection type, success); kind 0: on success run action. */
class TabCallback(@JvmField val action: () -> Unit, @JvmField val kind: Int) : (String, Int, Boolean) -> Unit {
    override fun invoke(hash: String, type: Int, success: Boolean) {
        // hash, type and kind are not read, and a failure does nothing.
        if (success) action()
    }
}
