package app.guide;

import app.sync.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function a on the captured operator. It stores the resumed result
 * and re-enters a.
 */
public final class PageFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransformCollector this$0;

    public PageFetchContinuation(FlowTransformCollector streamMapDeduplicateOperator, Continuation continuation) {
        super(continuation);
        this.this$0 = streamMapDeduplicateOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
