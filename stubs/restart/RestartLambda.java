// Stands in for a restart lambda of runtime-saveable's SaveableStateHolder, for the tree's copy
// app.state.registry: kind 7 composes SavedStateRegistry.registerContent again with its arguments.
package restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.state.registry.SavedStateRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;
    private final Object target;
    private final Object key;
    private final Object content;

    public RestartLambda(int changed, int kind, Object target, Object key, Object content) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // kind and force are ignored: every instance runs the registerContent restart.
        switch (kind) {
            default:
                ((SavedStateRegistry) target).registerContent(key, (Function2) content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
