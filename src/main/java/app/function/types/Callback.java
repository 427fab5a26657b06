package app.function.types;

import functions.FunctionBase;

/**
 * Function of one argument; SetFlagAction passes it a Boolean.
 */
@FunctionalInterface
public interface Callback extends FunctionBase {
    Object apply2(Object value);
}
