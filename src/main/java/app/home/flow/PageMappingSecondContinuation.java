/*
 * Stores the paused state of PageMappingCollector.emit: resuming saves the result, marks label
 * with its sign bit and calls emit again with this continuation.
 */
package app.home.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageMappingSecondContinuation extends ContinuationImpl {
    public final PageMappingCollector owner;
    public Object result;
    public int label;

    public PageMappingSecondContinuation(PageMappingCollector pageMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = pageMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
