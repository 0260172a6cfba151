/*
 * Keeps the state of a paused ProviderRepository.load call; resuming saves the value, flags label
 * and passes this object back into load as its continuation.
 */
package app.library.browse;

import app.library.browse.ProviderRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategorySyncContinuationJ extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProviderRepository this$0;

    public CategorySyncContinuationJ(ProviderRepository providerRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = providerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is added without touching the low 31 bits, so label 5 becomes -2147483643.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
