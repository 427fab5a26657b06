/*
 * A Kotlin function marker interface that declares no methods of its own.
 */
package app.function.types;

import kotlin.Function;

public interface EmptyMarker extends Function {
}
