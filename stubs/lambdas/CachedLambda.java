// The shrunk name of a cached composable content lambda in decompiled Java: invoked as
// apply(composer, changed flags), as the app's two-argument function type.
package lambdas;

import app.function.types.TwoArgAction;

public interface CachedLambda extends TwoArgAction {
}
