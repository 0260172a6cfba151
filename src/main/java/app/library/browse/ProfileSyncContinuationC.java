/*
 * Resumes a suspended StreamSearchDao.loadChannelIndex call by storing the delivered value,
 * setting label's sign bit and re-entering loadChannelIndex with itself.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuationC extends ContinuationImpl {
    /**
     * The long and int fields are public and unused within this class.
     */
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final StreamSearchDao this$0;

    public ProfileSyncContinuationC(StreamSearchDao streamSearchDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamSearchDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChannelIndex(0L, this);
    }
}
