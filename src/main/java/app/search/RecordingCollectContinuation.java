/*
 * Resumption state for ProtectedContentFilter.emit. When resumed, it stores the result, sets the
 * sign bit of label and calls emit again with a null value and itself.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProtectedContentFilter collector;

    public RecordingCollectContinuation(ProtectedContentFilter protectedContentFilter, Continuation continuation) {
        super(continuation);
        this.collector = protectedContentFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
