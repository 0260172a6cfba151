/*
 * Continuation frame for ProviderRepository.load; on resumption, invokeSuspend stores the incoming
 * value in result and calls load again with null and this frame.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationM3A extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderRepository owner;

    public SuspendContinuationM3A(ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.owner = providerRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
