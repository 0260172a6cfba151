/*
 * Keeps the repository, counter and resumed value of a paused fetchDriverStandings call;
 * invokeSuspend calls fetchDriverStandings again with this object as its only argument.
 */
package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ChannelListSyncContinuation extends ContinuationImpl {
    public Mutex L$0;
    public List L$1;
    public Mutex L$2;
    public int label;
    public Object result;
    public final F1RepositoryImpl this$0;

    public ChannelListSyncContinuation(F1RepositoryImpl f1RepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = f1RepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is the only bit added, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDriverStandings(this);
    }
}
