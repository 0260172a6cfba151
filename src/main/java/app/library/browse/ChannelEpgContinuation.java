/*
 * Resume holder for EpgRepositoryImpl.syncChannelEpg, keeping two longs and an int across a
 * suspension; invokeSuspend stores the resumed value and calls syncChannelEpg with zero arguments
 * and this object.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEpgContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public int I$0;
    public Object result;
    public int label;
    public final EpgRepositoryImpl owner;

    public ChannelEpgContinuation(EpgRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncChannelEpg(0L, 0L, 0, this);
    }
}
