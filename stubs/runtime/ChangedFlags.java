// The shrunk name of Compose runtime's restart flags helper: hands on to
// RecomposeScopeImplKt.updateChangedFlags.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
