/*
 * Suspension frame for DatabaseStats.getCacheRetentionMillis, keeping the latest resumed value and
 * the progress state; resuming it calls that method again with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DbMaintenanceContinuation extends ContinuationImpl {
    public final DatabaseStats owner;

    public Object value;

    public int state;

    public DbMaintenanceContinuation(DatabaseStats owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The OR sets only the top bit, so the lower bits of state survive the resume.
        this.state |= Integer.MIN_VALUE;
        return DatabaseStats.getCacheRetentionMillis(this.owner, this);
    }
}
