/*
 * Continuation record for ChannelListUpdater.loadEpgSummary: when resumed, it stores the delivered
 * value in result, sets the top bit of label and calls loadEpgSummary again, passing itself as the
 * continuation.
 */
package app.ui.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import app.player.coroutines.ChannelListUpdater;

public final class LoadListContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final ChannelListUpdater this$0;

    public LoadListContinuation(ChannelListUpdater channelRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = channelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and
        // the lower bits still carry the earlier label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEpgSummary(null, this);
    }
}
