// Stands in for activity's internal enabled-changed hook of OnBackPressedCallback (read by
// reflection), for the tree's copy app.menu.MenuClickAction.
package app.back

import androidx.activity.OnBackPressedCallback

@Suppress("UNCHECKED_CAST")
val OnBackPressedCallback.onEnabledChanged: (() -> Unit)?
    get() = OnBackPressedCallback::class.java.declaredFields
        .firstOrNull { it.name == "enabledChangedCallback" }
        ?.apply { isAccessible = true }
        ?.get(this) as (() -> Unit)?
