/*
 * Continuation frame used to resume the source collector's emit: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls emit again with a null value and this frame.
 */
package app.ui.movies;

import app.sync.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector source;

    public SearchContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.source = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
