// Hands on to kotlinx.coroutines' resumeCancellableWith (DispatchedContinuation.kt), which Kotlin code
// cannot call: resumes the continuation with a value through its dispatcher, cancellably.
package dispatch;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Cancellable {
    private Cancellable() {
    }

    /** A successful Result is passed as its value itself. */
    public static <T> void resumeCancellable(Continuation<? super T> continuation, T value) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, value, null);
    }
}
