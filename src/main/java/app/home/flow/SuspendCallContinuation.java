/*
 * Continuation used by PageMappingCollector.emit. On resume it stores the result, sets the sign
 * bit of label, and calls emit again with a null value and itself.
 */
package app.home.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PageMappingCollector collector;

    public SuspendCallContinuation(PageMappingCollector pageMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = pageMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
