/*
 * Resume holder for ProviderRepositoryImpl.refreshProvider that saves no locals; invokeSuspend
 * stores the outcome and calls refreshProvider with 0L and this continuation.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderRefreshContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderRepositoryImpl owner;

    public ProviderRefreshContinuation2(ProviderRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; lower label bits stay.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshProvider(0L, this);
    }
}
