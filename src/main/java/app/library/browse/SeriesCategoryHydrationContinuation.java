package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import com.bririro.data.local.entity.ProviderEntity;
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Resumes a suspended SeriesRepository.hydrateSeriesCategory call. Besides the repository, the
 * object exposes ints, longs, a ProviderEntity, a String, a Mutex, a
 * SeriesCategoryHydrationEntity, a Throwable, a List and a boolean, and invokeSuspend saves the
 * delivered value, sets label's sign bit and calls hydrateSeriesCategory again with itself.
 */
public final class SeriesCategoryHydrationContinuation extends ContinuationImpl {
    /**
     * This class itself never reads or writes any of these public fields, including the Throwable.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public long J$1;
    public ProviderEntity L$0;
    public String L$1;
    public Mutex L$2;
    public SeriesCategoryHydrationEntity L$3;
    public Object L$4;
    public Throwable L$5;
    public List L$6;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SeriesRepository this$0;

    public SeriesCategoryHydrationContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 1 becomes -2147483647, with the low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hydrateSeriesCategory(0L, 0L, null, this);
    }
}
