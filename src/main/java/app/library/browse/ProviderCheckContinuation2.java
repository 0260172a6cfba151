/*
 * Holds only a resume value and label for ProviderCheckRepository.check; invokeSuspend stores the
 * value and calls check with null and this continuation.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderCheckContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderCheckRepository owner;

    public ProviderCheckContinuation2(ProviderCheckRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit set, lower label bits kept.
        this.label |= Integer.MIN_VALUE;
        return owner.check(null, this);
    }
}
