/*
 * Keeps DataRepository.resolve's repository, item builder, item and resumed value across
 * suspensions, and re-enters resolve on resume.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.items.ItemBuilder;

public final class ResolveContinuation extends ContinuationImpl {
    public int stateFlags;
    public DataRepository owner;
    public ItemBuilder builder;
    public Item item;
    public Object result;
    public final DataRepository outer;

    public ResolveContinuation(DataRepository dataRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on; lower bits of stateFlags survive, and result is set
        // before resolve runs.
        this.stateFlags |= Integer.MIN_VALUE;
        return DataRepository.resolve(this.outer, null, this);
    }
}
