/*
 * Holds the handler, a state counter and the latest resumed value for a paused
 * LoadCompletionHandler.load call, which invokeSuspend restarts by passing this object back in.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationC(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set without clearing the other bits, so a label of 2 reads -2147483646
        // afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
