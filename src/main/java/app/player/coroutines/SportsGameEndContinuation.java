/*
 * Resumption frame for PlayerSportsViewModel.endSportsGame: on resume it stores the value, sets
 * the sign bit of suspendFlags and calls endSportsGame again with itself.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerSportsViewModel;
import com.bririro.domain.model.sports.SportsGame;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportsGameEndContinuation extends ContinuationImpl {
    public SportsGame game;
    public Object result;
    public int suspendFlags;
    public final PlayerSportsViewModel this$0;

    public SportsGameEndContinuation(PlayerSportsViewModel playerSportsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = playerSportsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Only this frame is passed; the game field is not assigned in this class.
        return this.this$0.endSportsGame(this);
    }
}
