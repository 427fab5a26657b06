/*
 * A Kotlin function type taking floats and colors in fixed order, then a composer and integer
 * flags.
 */
package app.function.types;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Color;

import kotlin.Function;

@FunctionalInterface
public interface SevenArgAction extends Function {
    Object apply(Float first, Color second, Color third, Float fourth,
                 Float fifth, Composer composer, Integer flags);
}
