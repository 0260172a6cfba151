/*
 * Holds the paused state of FlowTransformCollector.emit: on resume it stores the result, sets the
 * sign bit of label and calls emit again with this continuation, so the owner can carry on where
 * it paused.
 */
package app.home.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.sync.FlowTransformCollector;

public final class FlowTransformFirstContinuation extends ContinuationImpl {
    public final FlowTransformCollector owner;
    public Object result;
    public int label;

    public FlowTransformFirstContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
