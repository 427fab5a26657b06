// The shrunk name of Compose runtime's restart flags helper: hands on to
// RecomposeScopeImplKt.updateChangedFlags.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
