/*
 * Holds the suspension state of FlowTransformCollector.emit: when resumed, it saves the result and
 * re-enters emit with a null value and itself as the continuation.
 */
package app.browse.filter;

import app.sync.FlowTransformCollector;

public final class SourceCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FlowTransformCollector collector;
    /**
     * Its sign bit is set on every resume, which makes the value negative.
     */
    public int label;

    public SourceCollectContinuation(FlowTransformCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
