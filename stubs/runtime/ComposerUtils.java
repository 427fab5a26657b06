// The shrunk name of Compose runtime's state and effect helpers: hands on to
// SnapshotStateKt.mutableStateOf and EffectsKt.LaunchedEffect (composables Kotlin cannot call with
// an explicit composer).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import app.function.types.TwoArgAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static <T> MutableState<T> mutableState(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    // Runs the suspending block (called with the scope and the continuation) while the key stays.
    public static void effect(Composer composer, TwoArgAction block, Object key) {
        EffectsKt.LaunchedEffect(key, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return block.apply(scope, continuation);
            }
        }, composer, 0);
    }
}
