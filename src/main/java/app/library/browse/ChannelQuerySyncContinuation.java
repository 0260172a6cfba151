/*
 * Resumes a suspended StreamSearchDao.queryChannels call; invokeSuspend saves the value, flags
 * label and re-enters queryChannels, passing this object as the seventh argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelQuerySyncContinuation extends ContinuationImpl {
    /**
     * This class never reads or writes the five long fields or the two String fields.
     */
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public String L$0;
    public String L$1;
    public int label;
    public Object result;
    public final StreamSearchDao this$0;

    public ChannelQuerySyncContinuation(StreamSearchDao streamSearchDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamSearchDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryChannels(0L, 0L, null, 0L, 0L, 0L, this);
    }
}
