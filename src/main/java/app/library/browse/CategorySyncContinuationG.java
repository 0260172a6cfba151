/*
 * Holds the state of a paused LoadCompletionHandler.load call; each invokeSuspend stores result,
 * marks label and hands itself back to load.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationG extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationG(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the OR, label is always negative; for example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
