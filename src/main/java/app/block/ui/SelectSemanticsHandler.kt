/*
 * Builds the accessibility long-click action for one row; AnimatedItemContent caches an instance
 * per item and key set.
 */
package app.block.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as Deferred
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.onLongClick
import model.ItemKey

/**
 * Semantics block that adds a "select" action for [item] while [enabledState] is false.
 */
class SelectSemanticsHandler(
    private val enabledState: Deferred<Boolean>,
    private val selectedIds: MutableState<Set<Any?>>,
    private val item: ItemKey,
) : Function1<SemanticsScope, Unit> {
    override fun invoke(props: SemanticsScope) {
        // enabledState is read on each semantics pass, so the "select" action exists only while it
        // is false. A new SelectionChangeAction is built every pass.
        if ((enabledState.value)) return

        val action = SelectionChangeAction(
            selectedIds,
            item,
            0
        )
        props.onLongClick(
            "select",
            { action.invoke() as Boolean }
        )

    }
}
