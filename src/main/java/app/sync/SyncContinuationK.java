/*
 * Suspension frame for SyncCoordinator.runSync, holding a SyncProgressHolder, a ContentType2 plan,
 * a coroutine Mutex, three longs and an index between suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationK extends ContinuationImpl {
    public final SyncCoordinator owner;

    public SyncProgressHolder progress;

    public ContentType2 plan;

    public kotlinx.coroutines.sync.Mutex source;

    public long firstLong;

    public long secondLong;

    public long thirdLong;

    public int index;

    public Object value;

    public int resultState;

    public SyncContinuationK(SyncCoordinator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The resume mark goes into resultState, not a field named state; runSync is then
        // re-entered with 0L and null.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.runSync(0L, null, this);
    }
}
