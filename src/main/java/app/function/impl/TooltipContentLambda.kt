/*
 * A stateless three-argument function that renders a plain tooltip inside the given tooltip scope,
 * using the app's tooltip shape and the shared more-options content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.function.impl

import androidx.compose.material3.TooltipScope
import U.Tooltips

import androidx.compose.runtime.Composer as GroupComposer
import app.function.impl.ComposableCache as ContentLambdas

import theme.AppShapes

object TooltipContentLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val scope = first as TooltipScope
        val composer = second as GroupComposer
        val flags = (third as Number).toInt()
        // Only the caller's flag bits under mask 0xe are kept and combined with fixed bits before
        // being passed on.
        Tooltips.plainTooltip(scope, null, AppShapes.shapes.tooltip, 0L, 0L, 0f, 0f, ContentLambdas.moreOptionsLambda, composer, flags and 0xe or 0x6000000)
        return Unit
    }
}
