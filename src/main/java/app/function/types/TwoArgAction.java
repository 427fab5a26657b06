/*
 * A Kotlin function type taking two untyped arguments. Composable bodies here receive the composer
 * first and the changed flags second.
 */
package app.function.types;

import kotlin.Function;

@FunctionalInterface
public interface TwoArgAction extends Function {
    Object apply(Object first, Object second);
}
