/*
 * Suspension frame for CatalogRepository.t, saving one long, the latest resumed value and the
 * progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationN extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public Object value;

    public int state;

    public SyncContinuationN(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Passes 0L and the frame; the resumed value is already stored.
        return this.owner.t(0L, this);
    }
}
