/*
 * Resumption frame for PlayerViewModel.startStream: on resume it stores the value, sets the sign
 * bit of suspendFlags and calls startStream again with itself.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.StreamInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStreamContinuation extends ContinuationImpl {
    public StreamInfo streamInfo;
    public long startTime;
    public boolean autoPlay;
    public Object result;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public PlayerStreamContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The cast on null selects the startStream overload whose first parameter is a StreamInfo.
        // The call passes 0L and false alongside this frame.
        return this.this$0.startStream((StreamInfo) null, 0L, false, this);
    }
}
