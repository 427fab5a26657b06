// Stands in for androidx.core's AccessibilityNodeProviderCompat bridge (a private class there):
// the framework node provider of a compat provider. The compat providers built with it here keep
// the compat defaults (no virtual nodes, no focus, no actions), which this answers.
package app.accessibility

import android.view.accessibility.AccessibilityNodeProvider

class NodeProviderBridge(@JvmField val compat: Any) : AccessibilityNodeProvider()
