/*
 * Resumes a suspended SeriesRepository.refreshSeriesCategory call, whose re-entry takes eight
 * arguments with this object last. The class exposes nine int fields, two longs, a ProviderEntity,
 * an Integer, two SeriesCategoryHydrationEntity fields, a Mutex, a StalkerDataSource, a Result and
 * a boolean, and invokeSuspend stores the delivered value and flags label before calling back.
 */
package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import com.bririro.data.local.entity.ProviderEntity;
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity;
import com.bririro.data.remote.stalker.StalkerDataSource;
import com.bririro.domain.model.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesCategoryRefreshContinuation extends ContinuationImpl {
    /**
     * None of the I$, J$, L$ or Z$ fields is accessed within this class; only the constructor and
     * invokeSuspend use this$0, result and label.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public int I$8;
    public long J$0;
    public long J$1;
    public ProviderEntity L$0;
    public Integer L$1;
    public SeriesCategoryHydrationEntity L$2;
    public Mutex L$3;
    public StalkerDataSource L$4;
    public SeriesCategoryHydrationEntity L$5;
    public Result L$6;
    public int label;
    public Object result;
    public boolean Z$0;
    public final SeriesRepository this$0;

    public SeriesCategoryRefreshContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 6 becomes -2147483642.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSeriesCategory(0L, 0L, null, 0, null, null, false, this);
    }
}
