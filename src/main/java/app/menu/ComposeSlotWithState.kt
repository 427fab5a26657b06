/*
 * Captures the arguments of either a context-menu area call or a toggle row call, so they can be
 * run later with a SlotHolder. Each constructor sets kind and fills the shared untyped fields in
 * its own order. invoke sets the low bit of flags, passes the result through updateFlags, and
 * casts the fields back for the branch that kind selects.
 */
package app.menu

import app.blocks.ContentBlock
import app.controls.ToggleColors
import app.controls.Toggles
import app.foundation.MenuContent
import app.interaction.InteractionHolder
import app.menu.area.MenuAreas
import app.runtime.RuntimeHelpers
import app.runtime.SlotHolder
import app.state.ToggleValue
import app.ui.modifier.BaseModifier
import app.ui.modifier.UiModifier

class ComposeSlotWithState : (Any?, Any?) -> Unit {
    val kind: Int
    val target: Any?
    val action: () -> Unit
    val second: Any?
    val third: Any?
    val flag: Boolean
    val content: Any?
    val flags: Int

    constructor(
        state: ContextMenuState,
        onDismiss: () -> Unit,
        menuContent: MenuContent,
        modifier: BaseModifier,
        enabled: Boolean,
        block: ContentBlock,
        flags: Int
    ) {
        kind = 0
        target = state
        action = onDismiss
        second = menuContent
        third = modifier
        flag = enabled
        content = block
        this.flags = flags
    }

    /**
     * Here second holds the modifier, third the colors and content the interaction holder. invoke
     * depends on exactly this mapping when it calls toggleRow.
     */
    constructor(
        value: ToggleValue,
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        colors: ToggleColors,
        interactions: InteractionHolder,
        flags: Int
    ) {
        kind = 1
        target = value
        action = onClick
        second = modifier
        flag = enabled
        third = colors
        content = interactions
        this.flags = flags
    }

    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as SlotHolder
        val changed = RuntimeHelpers.updateFlags(flags or 1)
        // Kind 0 calls the menu area and returns. Every other value of kind takes the toggle row
        // path.
        if (kind == 0) {
            MenuAreas.area(
                target as ContextMenuState,
                action,
                second as MenuContent,
                third as BaseModifier,
                flag,
                content as ContentBlock,
                composer, changed)
            return
        }
        Toggles.toggleRow(
            target as ToggleValue,
            action,
            second as UiModifier,
            flag,
            third as ToggleColors,
            content as InteractionHolder,
            composer, changed
        )
    }
}
