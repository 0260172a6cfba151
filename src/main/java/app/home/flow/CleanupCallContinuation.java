/*
 * Holds the resume state of a suspended FlowTransformCollector.cleanup call. On resumption it
 * keeps the result and calls cleanup again with itself and a null first argument.
 */
package app.home.flow;

import app.sync.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupCallContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector this$0;

    public CleanupCallContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label and keeps the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cleanup(null, this);
    }
}
