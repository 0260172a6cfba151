/*
 * Keeps the state of a suspended SeriesRepository.syncBatch call and re-enters syncBatch when
 * resumed. That state is a list, a key set, a one-argument and a three-argument function, and two
 * int counters.
 */
package app.library.browse;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class BatchSyncContinuation extends ContinuationImpl {
    public List items;

    public Set keys;

    public kotlin.jvm.functions.Function1 source;

    public Function3 target;

    public int count;

    public int index;

    public Object result;

    public int label;
    public final SeriesRepository owner;

    public BatchSyncContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null or 0 for every argument except this continuation, and returns whatever
        // syncBatch returns.
        return this.owner.syncBatch(null, 0, null, null, null, null, this);
    }
}
