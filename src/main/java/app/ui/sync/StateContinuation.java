/*
 * A suspend-call frame for SyncStateCollector. On resume it stores the result, sets the sign bit
 * of stateLabel, and re-enters the collector's invokeSuspend with null and itself.
 */
package app.ui.sync;

import app.sync.SyncStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final SyncStateCollector this$0;
    public Object result;
    public int stateLabel;

    public StateContinuation(SyncStateCollector syncStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = syncStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the low bits of stateLabel
        // unchanged.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.this$0.invokeSuspend(null, this);
    }
}
