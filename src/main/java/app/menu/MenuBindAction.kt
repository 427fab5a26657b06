/*
 * Stores the arguments of either a menu item call or a toggle icon call, then runs the chosen one
 * with a SlotHolder and flags that have the low bit set.
 */
package app.menu

import app.controls.ToggleColors
import app.controls.Toggles
import app.runtime.RuntimeHelpers
import app.runtime.SlotHolder
import app.state.ToggleValue
import app.ui.modifier.UiModifier

class MenuBindAction : (Any?, Any?) -> Unit {
    val kind: Int
    val text: Any?
    val flag: Boolean
    val second: Any?
    val third: Any?
    val flags: Int

    constructor(text: String, flag: Boolean, style: MenuItemStyle, onClick: () -> Unit, flags: Int) {
        kind = 0
        this.text = text
        this.flag = flag
        second = style
        third = onClick
        this.flags = flags
    }

    /**
     * In this constructor the field text holds the ToggleValue, not a String; invoke casts it back
     * as a ToggleValue for kind 1.
     */
    constructor(flag: Boolean, value: ToggleValue, modifier: UiModifier, colors: ToggleColors, flags: Int) {
        kind = 1
        this.flag = flag
        text = value
        second = modifier
        third = colors
        this.flags = flags
    }

    override fun invoke(o:Any?, o1:Any?) {
        val composer = o as SlotHolder
        // The low bit is set before updateFlags; for example, flags 6 becomes 7. Any kind other
        // than 0 takes the toggle icon branch.
        val changed = RuntimeHelpers.updateFlags(flags or 1)
        when (kind) {
            0 -> ContextMenuUi.item(
                text as String,
                flag, second as MenuItemStyle,
                third as () -> Unit,
                composer, changed
            )
            else -> Toggles.toggleIcon(
                flag,
                text as ToggleValue,
                second as UiModifier,
                third as ToggleColors,
                composer, changed
            )
        }
    }
}
