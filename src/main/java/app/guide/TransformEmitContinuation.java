/*
 * Continuation that, when resumed, stores the result, sets the top bit of label via
 * Integer.MIN_VALUE and calls FlowTransformCollector.emit again with a null value and itself.
 */
package app.guide;

import app.sync.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector this$0;

    public TransformEmitContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
