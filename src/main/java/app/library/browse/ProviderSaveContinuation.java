/*
 * Keeps a ProviderEntity, two flags, a page count and index, a provider id, a timestamp and a name
 * for a suspended SeriesRepository.saveProviderPage call.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSaveContinuation extends ContinuationImpl {
    public ProviderEntity entity;


    public boolean forceRefresh;

    public boolean isSyncing;

    public int pageCount;

    public int pageIndex;

    public long providerId;

    public long timestamp;

    public String name;

    public Object result;

    public int label;

    public final SeriesRepository owner;

    public ProviderSaveContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // saveProviderPage takes six arguments; every one except this continuation is passed as 0
        // or false here.
        return this.owner.saveProviderPage(0L, 0L, 0, false, false, this);
    }
}
