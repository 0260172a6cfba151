/*
 * Resumes a suspended SeriesRepository.syncProvider call: the delivered value goes into result,
 * label gets its sign bit, and syncProvider is called again with this object.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSyncContinuation2 extends ContinuationImpl {
    /**
     * This class never reads or writes the long field or the ProviderEntity field.
     */
    public long J$0;
    public ProviderEntity L$0;
    public int label;
    public Object result;
    public final SeriesRepository this$0;

    public ProviderSyncContinuation2(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProvider(0L, null, this);
    }
}
