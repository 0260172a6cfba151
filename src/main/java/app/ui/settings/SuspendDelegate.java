/*
 * Continuation frame for ProviderSyncJob.syncChannels. Its fields hold a long, an iterator, a
 * string, two lists and a ChannelSyncEntry across suspension points. invokeSuspend records the
 * result, flags the frame as resuming and calls syncChannels again with itself, passing 0L and
 * null.
 */
package app.ui.settings;

import java.util.Iterator;
import java.util.List;

public final class SuspendDelegate extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public Iterator L$0;
    public String L$1;
    public List L$2;
    public List L$3;
    public ChannelSyncEntry L$4;
    public int label;
    public final ProviderSyncJob this$0;
    public Object result;
    public int labelFlags;

    public SuspendDelegate(ProviderSyncJob providerSyncJob, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = providerSyncJob;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption before re-entering the suspend function.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.this$0.syncChannels(0L, null, this);
    }
}
