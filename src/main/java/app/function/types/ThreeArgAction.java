/*
 * A Kotlin function type taking three untyped arguments and returning an Object.
 */
package app.function.types;

import kotlin.Function;

@FunctionalInterface
public interface ThreeArgAction extends Function {
    Object apply(Object first, Object second, Object third);
}
