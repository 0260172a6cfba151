/*
 * Carries a suspended ProviderRepository.load call; resuming it records the result, marks label's
 * high bit and hands this same frame back to load with a null argument.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationM3G extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderRepository owner;

    public SuspendContinuationM3G(ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.owner = providerRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label that is already negative stays the same, since its sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
