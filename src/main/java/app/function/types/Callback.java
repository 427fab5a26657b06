/*
 * A one-argument Kotlin function type. apply2 takes a value and returns a result.
 */
package app.function.types;

import kotlin.Function;

@FunctionalInterface
public interface Callback extends Function {
    Object apply2(Object value);
}
