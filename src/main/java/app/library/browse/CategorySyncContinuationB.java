/*
 * Carries the state of a paused LoadCompletionHandler.load call; invokeSuspend saves the incoming
 * value in result, flags label, then calls load again and passes this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationB extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadCompletionHandler this$0;

    public CategorySyncContinuationB(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE only adds the sign bit, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
