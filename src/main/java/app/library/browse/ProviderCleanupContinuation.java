/*
 * Resume holder for LoadingCallback.onLoading with no saved locals; invokeSuspend stores the
 * outcome and re-enters onLoading with a null first argument and this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderCleanupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadingCallback owner;

    public ProviderCleanupContinuation(LoadingCallback owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.onLoading(null, this);
    }
}
