/*
 * Resumes a suspended fetchSchedule call on the repository held in this$0 by storing the delivered
 * value, setting label's sign bit and re-entering fetchSchedule with itself.
 */
package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ChannelIndexSyncContinuation extends ContinuationImpl {
    /**
     * This class itself never reads or writes the int, Mutex and List fields.
     */
    public int I$0;
    public Mutex L$0;
    public List L$1;
    public Mutex L$2;
    public int label;
    public Object result;
    public final F1RepositoryImpl this$0;

    public ChannelIndexSyncContinuation(F1RepositoryImpl f1RepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = f1RepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSchedule(0, this);
    }
}
