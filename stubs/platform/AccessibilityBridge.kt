// Stands in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat (internal in the served
// ui 1.7.7): the semantics-change check that it posts.
package platform

abstract class AccessibilityBridge(@JvmField val view: OwnerView) {
    @JvmField var checkingForSemanticsChanges = false
    abstract fun checkForSemanticsChanges()
}
