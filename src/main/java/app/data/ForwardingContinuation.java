/*
 * Resume point for DataRepository.forward, holding the repository it belongs to and the value
 * passed back on resume.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {
    public int stateFlags;
    public DataRepository owner;
    public Object result;
    public final DataRepository outer;

    public ForwardingContinuation(DataRepository dataRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on; the lower bits stay.
        this.stateFlags |= Integer.MIN_VALUE;
        return DataRepository.forward(this.outer, this);
    }
}
