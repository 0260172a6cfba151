/*
 * Carries a long, a ChannelEntity and the channel presentation settings of a paused
 * ContentRepository2.loadChannel call; resuming stores the outcome and calls loadChannel again
 * with 0L and this object.
 */
package app.library.browse;

import com.bririro.data.local.entity.ChannelEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ContentRepository2.loadChannel().
public final class ChannelSyncContinuation extends ContinuationImpl {
    public long J$0;
    public ChannelEntity L$0;
    public ChannelPresentationSettings L$4;
    public Object result;
    public int label;
    public final ContentRepository2 owner;

    public ChannelSyncContinuation(ContentRepository2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadChannel(0L, this);
    }
}
