/*
 * Suspension frame for CatalogRepository.j, saving two longs, the latest resumed value and the
 * progress state between suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationI extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public long secondLong;

    public Object value;

    public int state;

    public SyncContinuationI(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters j with zero for both longs, the frame last.
        return this.owner.j(0L, 0L, this);
    }
}
