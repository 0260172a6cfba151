/*
 * Lets a suspended LoadCompletionHandler.load call be resumed: the object holds the handler, the
 * last resumed value and a state counter, and resuming re-enters load with itself.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationA extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationA(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the low bits alone, so label 1 becomes -2147483647 and marks
        // the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
