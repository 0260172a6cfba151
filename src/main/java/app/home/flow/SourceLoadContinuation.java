/*
 * Resume state for SyncStateCollector.invokeSuspend. When resumed, it records the result, flags
 * label with the sign bit, and calls that method again with null as the first argument and this
 * object as the continuation.
 */
package app.home.flow;

import app.sync.SyncStateCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncStateCollector collector;

    public SourceLoadContinuation(SyncStateCollector syncCollector, Continuation completion) {
        super(completion);
        this.collector = syncCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.invokeSuspend(null, this);
    }
}
