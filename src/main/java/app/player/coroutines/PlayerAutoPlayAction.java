/*
 * Coroutine body run for auto-play. When showOnAutoPlay is set, it calls resetAllOverlayFlags on
 * the view model and then refreshes subtitles if the given state reports them enabled. create
 * copies the three captured values into a new instance for each launch, and invoke chains create
 * with invokeSuspend.
 */
package app.player.coroutines;

import androidx.compose.runtime.State;
import kotlin.ResultKt;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerAutoPlayAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $showOnAutoPlay;
    public final PlayerViewModel this$0;
    public final State $state;

    public PlayerAutoPlayAction(boolean z, PlayerViewModel playerViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.$showOnAutoPlay = z;
        this.this$0 = playerViewModel;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerAutoPlayAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps each launched coroutine's frame separate, while the view
        // model and state are shared by reference.
        return new PlayerAutoPlayAction(this.$showOnAutoPlay, this.this$0, this.$state, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any view model call is made.
        ResultKt.throwOnFailure(obj);
        // With showOnAutoPlay false the body does nothing and just returns Unit.
        if (this.$showOnAutoPlay) {
            PlayerOverlayActions.resetAllOverlayFlags(this.this$0);
            // Subtitles are refreshed only on this path, and always after the overlay reset above.
            if (PlayerControlsOverlayParts.isSubtitleEnabled(this.$state)) {
                this.this$0.refreshSubtitles();
            }
        }
        return Unit.INSTANCE;
    }
}
