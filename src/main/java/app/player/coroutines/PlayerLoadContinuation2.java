/*
 * Resumption frame for the static PlayerViewModel.loadPlayback: on resume it stores the value,
 * sets the resume bit and calls loadPlayback again with itself.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerLoadContinuation2 extends ContinuationImpl {
    public long savedPosition;
    public Object result;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public PlayerLoadContinuation2(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The call passes 0L, null, 0L and 0L together with this frame; savedPosition is never
        // assigned in this class.
        return PlayerViewModel.loadPlayback(this.this$0, 0L, null, 0L, 0L, this);
    }
}
