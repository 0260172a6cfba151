/*
 * Resumption frame for the static PlayerViewModel.resolveStreamUrl: on resume it stores the value,
 * sets the resume bit and calls the method again.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerUrlContinuation extends ContinuationImpl {
    public String url;
    public Object result;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public PlayerUrlContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // resolveStreamUrl is static and takes the view model explicitly; the url field is not set
        // in this class.
        return PlayerViewModel.resolveStreamUrl(this.this$0, this);
    }
}
