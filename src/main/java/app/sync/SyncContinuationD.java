/*
 * Suspension frame for CatalogRepository.d, keeping two longs, the resumed value and the progress
 * state while the call is suspended.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationD extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public long secondLong;

    public Object value;

    public int state;

    public SyncContinuationD(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters d statically, with zero for both longs and this frame last.
        return CatalogRepository.d(this.owner, 0L, 0L, this);
    }
}
