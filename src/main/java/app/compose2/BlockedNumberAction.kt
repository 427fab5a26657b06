/*
 * Acts as a two-argument function whose behaviour depends on kind. Kind 1 maps a BlockedNumber in
 * the second argument to its number. Kind 0 and every other value cast the first argument to a
 * Composer and show MainContent or PanelContent.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.blocking.BlockedNumber
import app.panels.PanelContent
import app.screens.MainContent

class BlockedNumberAction : (Any?, Any?) -> Any? {
    val kind: Int

    /**
     * The no-argument constructor always builds the key extractor, kind 1; the first argument of
     * the other constructor is ignored.
     */
    constructor() {
        kind = 1
    }

    constructor(unused: Int, kind: Int) {
        this.kind = kind
    }

    override fun invoke(composer: Any?, composer1: Any?): Any? {
        when (kind) {
            0 -> {
                val content = composer as Composer
                MainContent.show(updateChangedFlags(1), content)
                return Unit
            }
            1 -> {
                val blockedNumber = composer1 as BlockedNumber
                return blockedNumber.number
            }
            else -> {
                val content = composer as Composer
                PanelContent.show(updateChangedFlags(1), content)
                return Unit
            }
        }
    }

}
