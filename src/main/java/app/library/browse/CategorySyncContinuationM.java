/*
 * Resumes a suspended LoadCompletionHandler.load call by saving the delivered value, flagging
 * label's sign bit and calling load again with this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationM extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationM(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR is idempotent: a label that already has the top bit set stays the same.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
