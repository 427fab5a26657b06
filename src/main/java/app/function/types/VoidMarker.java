package app.function.types;

import functions.FunctionBase;

/**
 * Marker interface; it adds no members to FunctionBase.
 */
public interface VoidMarker extends FunctionBase {
}
