/*
 * Resume holder for EpgRepositoryImpl.fetchEpg that keeps two longs; invokeSuspend saves the
 * resumed value and calls fetchEpg with two zero longs and this continuation.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgFlowContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final EpgRepositoryImpl owner;

    public EpgFlowContinuation(EpgRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchEpg(0L, 0L, this);
    }
}
