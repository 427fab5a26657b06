/*
 * A Kotlin function type taking colors, loose objects, an integer, a float, a composer and integer
 * flags, in fixed order.
 */
package app.function.types;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Color;

import kotlin.Function;

@FunctionalInterface
public interface EightArgAction extends Function {
    Object apply(Color first, Object second, Object third, Integer fourth,
                 Float fifth, Color sixth, Composer composer, Integer flags);
}
