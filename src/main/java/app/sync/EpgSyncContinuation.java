/*
 * Suspension frame for the worker's method c, holding one saved long, the latest resumed value and
 * the progress state between suspensions.
 */
package app.sync;

import com.bririro.data.sync.BackgroundEpgSyncWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgSyncContinuation extends ContinuationImpl {
    public final BackgroundEpgSyncWorker worker;

    public long firstLong;

    public Object value;

    public int state;

    public EpgSyncContinuation(BackgroundEpgSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // The resumed value is stored first, so it is already in the frame when c is re-entered.
        return this.worker.c(this);
    }
}
