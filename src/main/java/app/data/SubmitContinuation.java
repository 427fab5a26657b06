/*
 * Resume point for Store.submit that re-enters it on the outer store when resumed.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public int stateFlags;
    public Store owner;
    public Object result;
    public final Store outer;

    public SubmitContinuation(Store store, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on, and result is saved before submit runs.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.submit(this);
    }
}
