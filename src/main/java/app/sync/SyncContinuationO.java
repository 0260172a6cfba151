/*
 * Suspension frame for CatalogRepository.u, holding an item list, two longs, a name string, a
 * saved Throwable, the resumed value and the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SyncContinuationO extends ContinuationImpl {
    public final CatalogRepository owner;

    public List items;

    public long firstLong;

    public long secondLong;

    public String name;

    public Throwable failure;

    public Object value;

    public int state;

    public SyncContinuationO(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters u with 0L and two nulls ahead of the frame.
        return this.owner.u(0L, null, null, this);
    }
}
