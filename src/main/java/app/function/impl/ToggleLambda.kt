package app.function.impl

/** Kind 0: closes the action menu's overflow dropdown (tells the toggle false). */
class ToggleLambda(@JvmField val kind: Int, @JvmField val onMenuToggle: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Always false: this lambda only closes the dropdown, never opens it.
        onMenuToggle(false)
    }
}
