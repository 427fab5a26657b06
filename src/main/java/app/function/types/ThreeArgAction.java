package app.function.types;

import functions.FunctionBase;

/**
 * Function of three untyped arguments, returning an untyped result.
 */
@FunctionalInterface
public interface ThreeArgAction extends FunctionBase {
    Object apply(Object first, Object second, Object third);
}
