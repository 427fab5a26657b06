package app.function.types;

import functions.FunctionBase;

/**
 * Function of four untyped arguments, returning an untyped result.
 */
@FunctionalInterface
public interface FourArgAction extends FunctionBase {
    Object apply(Object first, Object second, Object third, Object fourth);
}
