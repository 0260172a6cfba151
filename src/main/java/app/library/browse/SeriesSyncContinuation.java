/*
 * Keeps a SeriesEntity for a suspended SeriesRepository.syncSeries call. On resume it records the
 * value, sets label's sign bit and calls syncSeries(null, this).
 */
package app.library.browse;

import com.bririro.data.local.entity.SeriesEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesSyncContinuation extends ContinuationImpl {
    public SeriesEntity series;

    public Object result;

    public int label;
    public final SeriesRepository owner;

    public SeriesSyncContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncSeries(null, this);
    }
}
