/*
 * Resumption frame for PlayerViewModel.resolveStream: on resume it stores the value, sets the sign
 * bit of suspendFlags and calls resolveStream again with itself.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.StreamInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamResolveContinuation extends ContinuationImpl {
    public StreamInfo streamInfo;
    public String url;
    public Object result;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public StreamResolveContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        PlayerViewModelCompanion companion = PlayerViewModel.Companion;
        // resolveStream gets null as its first argument plus this frame; the streamInfo and url
        // fields are not assigned in this class.
        return this.this$0.resolveStream(null, this);
    }
}
