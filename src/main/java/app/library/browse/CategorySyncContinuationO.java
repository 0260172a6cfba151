/*
 * Lets LoadCompletionHandler.load pick up after suspension: invokeSuspend writes result, sets
 * label's top bit and hands this object back to load.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationO extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationO(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
