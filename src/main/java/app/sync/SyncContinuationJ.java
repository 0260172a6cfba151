/*
 * Suspension frame for CatalogRepository.l, saving two longs and two flags, plus the resumed value
 * and the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationJ extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public long secondLong;

    public boolean flagA;

    public boolean flagB;

    public Object value;

    public int state;

    public SyncContinuationJ(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Passes 0L twice, null twice and false twice ahead of the frame; seven arguments in all.
        return this.owner.l(0L, 0L, null, null, false, false, this);
    }
}
