/*
 * A zero-argument Kotlin function type whose invoke returns an Object result.
 */
package app.function.types;

import kotlin.Function;

@FunctionalInterface
public interface Action extends Function {
    Object invoke();
}
