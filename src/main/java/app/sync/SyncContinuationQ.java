/*
 * Suspension frame for CatalogRepository.v, keeping two lists, two longs and a Serializable value
 * across suspensions, plus the resumed value and the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.List;

public final class SyncContinuationQ extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public List firstList;

    public long secondLong;

    public Serializable serializable;

    public List secondList;

    public Object value;

    public int state;

    public SyncContinuationQ(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters v with 0L and two nulls, the frame last.
        return this.owner.v(0L, null, null, this);
    }
}
