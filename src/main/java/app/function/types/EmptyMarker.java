package app.function.types;

import functions.FunctionBase;

/**
 * Marker interface; it declares nothing beyond FunctionBase.
 */
public interface EmptyMarker extends FunctionBase {
}
