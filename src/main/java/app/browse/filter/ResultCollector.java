/*
 * Continuation used when FlowTransformCollector.emit suspends: on resume it stores the result,
 * sets the sign bit of label and calls emit again with a null value and itself.
 */
package app.browse.filter;

import app.sync.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector source;

    public ResultCollector(FlowTransformCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
