/*
 * Suspension frame for CatalogRepository.w, holding a sequence source, a list, two longs and a
 * Serializable value, with separate state and resultState ints.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.List;

public final class SyncContinuationT extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public kotlin.sequences.Sequence source;

    public List list;

    public long secondLong;

    public Serializable serializable;

    public int state;

    public Object value;

    public int resultState;

    public SyncContinuationT(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only resultState takes the resume mark; state is left as it was.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.w(0L, null, null, this);
    }
}
