/*
 * Suspension frame for CatalogRepository.e, holding two longs, a caught Throwable, the resumed
 * value and the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationE extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public long secondLong;

    public Throwable failure;

    public Object value;

    public int state;

    public SyncContinuationE(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Here the frame comes third, before a trailing null, rather than last as in the static
        // re-entries.
        return this.owner.e(0L, 0L, this, null);
    }
}
