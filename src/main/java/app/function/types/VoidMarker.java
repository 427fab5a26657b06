package app.function.types;

import kotlin.Function;

/**
 * A Kotlin function marker interface that declares no methods of its own.
 */
public interface VoidMarker extends Function {
}
