/*
 * Holds a ProviderEntity and a provider id while LibraryCacheRepository.saveProvider is suspended.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderLoadContinuation extends ContinuationImpl {
    public ProviderEntity entity;

    public long providerId;

    public Object result;

    public int label;
    public final LibraryCacheRepository owner;

    public ProviderLoadContinuation(LibraryCacheRepository libraryCacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls saveProvider, not a load method, with 0L, null and this object.
        return this.owner.saveProvider(0L, null, this);
    }
}
