/*
 * Resumes a suspended StreamSearchDao.syncChannelPage call: the delivered value goes into result,
 * label gets its top bit, and syncChannelPage is re-entered with this object last.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ChannelPageSyncContinuation extends ContinuationImpl {
    /**
     * The two ints, three longs, Collection and Iterator are public and are not used anywhere
     * inside this class.
     */
    public int I$0;
    public int I$1;
    public Collection L$0;
    public Iterator L$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public int label;
    public Object result;
    public final StreamSearchDao this$0;

    public ChannelPageSyncContinuation(StreamSearchDao streamSearchDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamSearchDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncChannelPage(0L, null, 0L, 0L, this);
    }
}
