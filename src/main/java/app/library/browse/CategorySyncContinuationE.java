/*
 * Keeps the handler and progress of a suspended LoadCompletionHandler.load call; resuming writes
 * result, sets label's sign bit and re-enters load with this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationE extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    /**
     * The parent continuation goes to the superclass, and the handler whose load is re-entered is
     * kept in this$0.
     */
    public CategorySyncContinuationE(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
