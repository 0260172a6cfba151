/*
 * Acts as the continuation for LoadCompletionHandler.load; when resumed, it stores the incoming
 * value, sets label's top bit and calls load with itself.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationK extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationK(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here label 1 becomes -2147483647, and the low bits are kept unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
