// Hands on the shrunk Composer member names that android.support.v4.media.a_2's composables call
// (changed overloads, skipping, group ends, restart scope block) and the text layout helpers of
// its handwriting-gesture functions to the served Compose runtime and text.
package android.support.v4.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.util.packInts
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBool(value: Boolean): Boolean = changed(value)

fun Composer.isSkipping(): Boolean = skipping

/** Ends the innermost group: a node (true) or a replace/replaceable/movable group (false). */
fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

/** A screen position (packed Offset) in these coordinates. */
fun LayoutCoordinates.convert(packed: Long): Offset = screenToLocal(Offset(unpackFloat1(packed), unpackFloat2(packed)))

/** The text range (packed) in rect at the granularity (1 word, else character). */
fun MultiParagraph.rangeInRect(rect: Rect, granularity: Int, strategy: TextInclusionStrategy): Long {
    val range = getRangeForRect(rect, if (granularity == 1) TextGranularity.Word else TextGranularity.Character, strategy)
    return packInts(range.start, range.end)
}
