/*
 * Resumption frame for PlayerViewModel.preparePlayer: on resume it records the value in
 * resumeValue, sets the sign bit of suspendFlags and re-enters preparePlayer with itself.
 */
package app.player.coroutines;

import app.playback.PlayerEngine;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerPrepareContinuation extends ContinuationImpl {
    public PlayerEngine downstream;
    public Object spilledValue;
    public Object resumeValue;
    public int suspendFlags;
    public final PlayerViewModel this$0;

    public PlayerPrepareContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        PlayerViewModelCompanion companion = PlayerViewModel.Companion;
        // preparePlayer receives only this frame. The downstream and spilledValue fields are
        // public and are not assigned anywhere in this class.
        return this.this$0.preparePlayer(this);
    }
}
