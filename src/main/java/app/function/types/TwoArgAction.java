package app.function.types;

import functions.FunctionBase;

/**
 * Function of two arguments; composable lambdas here take the composer first.
 */
@FunctionalInterface
public interface TwoArgAction extends FunctionBase {
    Object apply(Object first, Object second);
}
