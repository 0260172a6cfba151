/*
 * Continuation that re-enters ProviderRepository.load whenever it is resumed, after keeping the
 * resumed value in result; load receives null and this object.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationM3C extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderRepository owner;

    public SuspendContinuationM3C(ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.owner = providerRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE here, and any label turns negative while its lower 31
        // bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
