/*
 * Holds the resume state of a suspended PageMappingCollector.emit call. When resumed, it keeps the
 * result and calls emit again with itself and a null value.
 */
package app.home.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceCallContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final PageMappingCollector this$0;

    public SourceCallContinuation(PageMappingCollector pageMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = pageMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label and keeps the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
