/*
 * Resumes a suspended SeriesRepository.syncSeries call: invokeSuspend records the delivered value,
 * sets label's top bit and re-enters syncSeries with this object as the third argument.
 */
package app.library.browse;

import com.bririro.data.local.entity.SeriesEntity;
import com.bririro.domain.model.Result;
import com.bririro.domain.model.Series;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesSyncContinuation2 extends ContinuationImpl {
    /**
     * This class never reads or writes the two longs, the three SeriesEntity fields, the
     * Result.Companion or the Series.
     */
    public long J$0;
    public long J$1;
    public SeriesEntity L$0;
    public Result.Companion L$1;
    public Series L$2;
    public SeriesEntity L$3;
    public SeriesEntity L$4;
    public int label;
    public Object result;
    public final SeriesRepository this$0;

    public SeriesSyncContinuation2(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncSeries(0L, 0L, this);
    }
}
