/*
 * Resumption frame for PlayerViewModel.loadPlaybackResult: on resume it stores the value in
 * result, sets the sign bit of suspendFlags and re-enters loadPlaybackResult.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerResultContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public PlayerResultContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        PlayerViewModelCompanion companion = PlayerViewModel.Companion;
        // The call takes no argument but this frame, so all it gets on resume is what the frame
        // carries.
        return this.this$0.loadPlaybackResult(this);
    }
}
