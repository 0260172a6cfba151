/*
 * Suspension frame for CatalogRepository.i, carrying a single long, the resumed value and the
 * progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationH extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public Object value;

    public int state;

    public SyncContinuationH(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters i on the owner instance with 0L and this frame.
        return this.owner.i(0L, this);
    }
}
