/*
 * Resumes a suspended ProviderRepositoryImpl.syncProviderWithRetries call; invokeSuspend stores
 * the delivered value, flags label and re-enters syncProviderWithRetries with this object as the
 * fifth argument.
 */
package app.library.browse;

import com.bririro.domain.model.Provider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSyncContinuationB extends ContinuationImpl {
    /**
     * The five longs, the Provider and the String are public fields that nothing in this class
     * reads or writes.
     */
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public Provider L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProviderRepositoryImpl this$0;

    public ProviderSyncContinuationB(ProviderRepositoryImpl providerRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = providerRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProviderWithRetries(0L, 0L, 0L, 0L, this);
    }
}
