// Stands in for a shrunk Compose UI focus callback holder (internal): the focus target it watches
// and the action it runs while that target is inactive.
package androidx.compose.ui.focus

class b_2(@JvmField val f: FocusTargetModifierNode, @JvmField val c: () -> Unit)
