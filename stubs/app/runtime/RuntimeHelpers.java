// Hands on to Compose runtime's restart flags (updateChangedFlags, published for inlining only) for
// shrunk restart lambdas.
package app.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
