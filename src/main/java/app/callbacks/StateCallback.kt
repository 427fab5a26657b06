package app.callbacks

/**
 * A merged callback that holds its [kind] and [target]; kind 8 is the context menu's press handler,
 * whose target is the menu's state (app.menu.ContextMenuState, read by LoadMagazineDataSuspend).
 */
class StateCallback(@JvmField val kind: Int, @JvmField val target: Any?)
