/*
 * Packs one of eight UI calls into a two-argument function object, so it can be stored and later
 * run with a SlotHolder. The field first picks the call, second to fourth carry its arguments
 * untyped, and kind carries the incoming flags. invoke casts its first argument to SlotHolder and
 * the fields back to the types the chosen branch expects. The secondary constructors fix first for
 * the menu, popup and button cases.
 */
package app.menu

import app.blocks.ContentBlock
import app.buttons.Buttons
import app.containers.Containers
import app.foundation.MenuContent
import app.items.ItemStyle
import app.layout.LayoutPolicy
import app.layout.Layouts
import app.lazy.SlotProvider
import app.menu.area.MenuAreas
import app.runtime.RuntimeHelpers
import app.runtime.SlotHolder
import app.slots.MovableSlot
import app.style.ContentStyle
import app.ui.modifier.Aligner
import app.ui.modifier.BaseModifier
import app.ui.modifier.UiModifier
import app.blocks.call
import app.lazy.provide

/**
 * Nothing checks that the stored fields match the types branch first expects, so a mismatch shows
 * up as a ClassCastException only when invoke runs.
 */
class ComposeSlot(
    val kind: Int,
    val first: Int,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?, Any?) -> Unit {

    constructor(host: PopupHost, onDismiss: () -> Unit, content: MenuContent, kind: Int) :
        this(kind, 1, host, onDismiss, content)

    constructor(state: ContextMenuState, onDismiss: () -> Unit, content: MenuContent, kind: Int) :
        this(kind, 0, state, onDismiss, content)

    /**
     * This constructor stores style in second and onClick in third, the reverse of its parameter
     * order; branch 6 passes them back in onClick, style order.
     */
    constructor(onClick: () -> Unit, style: ItemStyle, content: ContentBlock, kind: Int) :
        this(kind, 6, style, onClick, content)

    /**
     * Only the first argument is used, and it must be a SlotHolder; o1 is ignored.
     */
    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as SlotHolder
        when (first) {
            0 -> {
                // The low bit is set on kind before it goes through updateFlags; for example, kind
                // 4 becomes 5.
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                MenuAreas.menu(
                    second as ContextMenuState,
                    third as () -> Unit,
                    BaseModifier,
                    fourth as MenuContent,
                    composer,
                    flags
                )
            }
            1 -> {
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                ContextMenuUi.popup(
                    second as PopupHost,
                    third as () -> Unit,
                    fourth as MenuContent,
                    composer,
                    flags
                )
            }
            2 -> {
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                Layouts.layout(
                    second as LayoutPolicy,
                    third as UiModifier,
                    fourth as (SlotHolder, Int) -> Unit,
                    composer,
                    flags
                )
            }
            3 -> {
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                (second as SlotProvider).provide(
                    third,
                    fourth as ContentBlock,
                    composer,
                    flags
                )
            }
            4 -> {
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                Containers.container(
                    second as ContentStyle,
                    third as Aligner,
                    fourth as ContentBlock,
                    composer,
                    flags
                )
            }
            // In this branch the low bit is set on the result of updateFlags rather than on kind.
            5 -> {
                val flags = RuntimeHelpers.updateFlags(kind) or 1
                (second as ContentBlock).call(
                    third,
                    fourth,
                    composer,
                    flags
                )
            }
            6 -> {
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                Buttons.button(
                    third as () -> Unit,
                    second as ItemStyle,
                    fourth as ContentBlock,
                    composer,
                    flags
                )
            }
            else -> {
                // Any value of first outside 0 to 6 lands here, and second must then be a
                // MovableSlot.
                val flags = RuntimeHelpers.updateFlags(kind or 1)
                (second as MovableSlot).provide(third,
                    fourth as ContentBlock,
                    composer,
                    flags
                )
            }
        }
    }
}
