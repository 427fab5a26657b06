/*
 * A Kotlin function type taking four untyped arguments and returning an Object.
 */
package app.function.types;

import kotlin.Function;

@FunctionalInterface
public interface FourArgAction extends Function {
    Object apply(Object first, Object second, Object third, Object fourth);
}
