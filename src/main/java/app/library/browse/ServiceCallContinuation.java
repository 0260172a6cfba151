/*
 * Holds the resumed value and the label for a suspended ProviderRepository.fetchProviders call,
 * and re-enters that call with null and this object.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final com.bririro.domain.repository.ProviderRepository owner;

    /**
     * owner is typed as the ProviderRepository interface, so whichever implementation was passed
     * in is the one called again.
     */
    public ServiceCallContinuation(com.bririro.domain.repository.ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.owner = providerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProviders(null, this);
    }
}
