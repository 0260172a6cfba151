/*
 * Writes one info line under the HomePreview tag that describes the live preview: the channel
 * name, whether player callbacks exist, the current player state, and the loading and error flags.
 * The coroutine machinery calls create to copy the captured values onto a fresh instance bound to
 * a continuation. invoke then runs invokeSuspend at once, and that method finishes without
 * suspending.
 */
package app.home.flow;

import app.playback.PlayerCallbacks;
import app.playback.PlayerState;

import android.util.Log;

import com.bririro.domain.model.Channel;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Logs the state of the home live preview. */
public final class HomePreviewStateLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Channel channel;

    public final PlayerCallbacks playerCallbacks;

    public final boolean isLoading;

    public final boolean engineReady;

    public final boolean effectiveLoading;

    public final String errorMessage;

    /**
     * Read when the block runs, not when it is created, so the logged state can be newer than the
     * other captured values.
     */
    public final State playerState;

    public HomePreviewStateLogger(Channel channel, PlayerCallbacks playerCallbacks, boolean isLoading, boolean engineReady, boolean effectiveLoading, String errorMessage, State playerState, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
        this.playerCallbacks = playerCallbacks;
        this.isLoading = isLoading;
        this.engineReady = engineReady;
        this.effectiveLoading = effectiveLoading;
        this.errorMessage = errorMessage;
        this.playerState = playerState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new HomePreviewStateLogger(this.channel, this.playerCallbacks, this.isLoading, this.engineReady, this.effectiveLoading, this.errorMessage, this.playerState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        HomePreviewStateLogger homePreviewStateLogger = (HomePreviewStateLogger) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        homePreviewStateLogger.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Stays null when no channel is captured, so the log shows ch=null instead of failing.
        String name = null;
        Channel channel = this.channel;
        if (channel != null) {
            name = channel.getName();
        }
        PlayerState playerState = (PlayerState) this.playerState.getValue();
        boolean engineNull = this.playerCallbacks == null;
        String errorMessage = this.errorMessage;
        // Only whether an error exists is logged, not its text. With a null channel, callbacks
        // present and errorMessage "x", the line starts ch=null engineNull=false and ends
        // errorMsg=true.
        Log.i("HomePreview", "ch=" + name + " engineNull=" + engineNull + " state=" + playerState + " isLoading=" + this.isLoading + " engineReady=" + this.engineReady + " effectiveLoading=" + this.effectiveLoading + " errorMsg=" + (errorMessage != null));
        return Unit.INSTANCE;
    }
}
