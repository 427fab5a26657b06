/*
 * Resume point for DataRepository.lookup, keeping the repository, the lookup entry being handled
 * and the resumed value across suspensions.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public int stateFlags;
    public DataRepository owner;
    public LookupEntry item;
    public Object result;
    public final DataRepository outer;

    public LookupContinuation(DataRepository dataRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, leaving lower bits intact, just before lookup is re-entered.
        this.stateFlags |= Integer.MIN_VALUE;
        return DataRepository.lookup(this.outer, null, this);
    }
}
