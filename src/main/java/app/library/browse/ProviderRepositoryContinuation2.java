/*
 * Resume holder for ProviderRepository.refresh: on resumption the outcome goes into result and
 * refresh is called again with a null first argument and this continuation, with no other locals
 * saved.
 */
package app.library.browse;

import com.bririro.domain.repository.ProviderRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderRepositoryContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProviderRepository owner;

    public ProviderRepositoryContinuation2(ProviderRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
