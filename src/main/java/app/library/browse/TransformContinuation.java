/*
 * Keeps the resumed value and the label for a suspended LoadCompletionHandler.handle call, and
 * resumes it through invokeSuspend.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final LoadCompletionHandler owner;

    public TransformContinuation(LoadCompletionHandler loadCompletionHandler, Continuation continuation) {
        super(continuation);
        this.owner = loadCompletionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // handle is called with null and this continuation, and its result decides whether the
        // completion is resumed.
        return this.owner.handle(null, this);
    }
}
