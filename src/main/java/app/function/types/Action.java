package app.function.types;

import functions.FunctionBase;

/**
 * Function with no arguments; implementations here return VoidResult.INSTANCE.
 */
@FunctionalInterface
public interface Action extends FunctionBase {
    Object invoke();
}
