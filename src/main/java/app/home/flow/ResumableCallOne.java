/*
 * Holds the resume state of a suspended SyncStateCollector.emit call. When resumed, it keeps the
 * result and calls emit again with itself and a null first argument.
 */
package app.home.flow;

import app.sync.SyncStateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCallOne
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncStateCollector this$0;

    public ResumableCallOne(SyncStateCollector syncStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = syncStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label and keeps the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
