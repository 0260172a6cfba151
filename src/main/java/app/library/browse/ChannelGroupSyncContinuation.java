/*
 * Resumes a suspended StreamSearchDao.syncChannelGroup call: invokeSuspend saves the delivered
 * value, flags label and re-enters syncChannelGroup with this object as its last argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChannelGroupSyncContinuation extends ContinuationImpl {
    /**
     * This class never reads or writes the public int, long, List, Collection and Iterator fields;
     * only the constructor and invokeSuspend touch this$0, result and label.
     */
    public int I$0;
    public int I$1;
    public List L$0;
    public Collection L$1;
    public Iterator L$2;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final StreamSearchDao this$0;

    public ChannelGroupSyncContinuation(StreamSearchDao streamSearchDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamSearchDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncChannelGroup(0L, null, this);
    }
}
