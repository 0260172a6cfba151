/*
 * Resumes a suspended ProviderRepository.load call: invokeSuspend records the delivered value in
 * result, sets label's sign bit and calls load again with this object.
 */
package app.library.browse;

import app.library.browse.ProviderRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationI extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * This field holds a ProviderRepository, not a LoadCompletionHandler, so resuming reaches
     * ProviderRepository.load.
     */
    public final ProviderRepository this$0;

    public CategorySyncContinuationI(ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = providerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
