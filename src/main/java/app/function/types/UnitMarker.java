package app.function.types;

import functions.FunctionBase;

/**
 * Marker interface with no members of its own.
 */
public interface UnitMarker extends FunctionBase {
}
