/*
 * Another resume holder for LoadCompletionHandler.handle with no saved locals; invokeSuspend keeps
 * the resumed value and calls handle with a null first argument and this continuation.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadCompletionHandler owner;

    public CategoryRefreshContinuation(LoadCompletionHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
