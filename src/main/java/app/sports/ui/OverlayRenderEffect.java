/*
 * Logs the overlay's state in one line when run as a coroutine effect. It reads the player,
 * channel and error State holders at that moment and combines them with the captured flags and
 * game.
 */
package app.sports.ui;

import android.util.Log;
import androidx.compose.runtime.State;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.sports.SportsGame;
import app.playback.PlayerCallbacks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OverlayRenderEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $showVideo;
    public final boolean $lowRam;
    public final SportsGame $game;
    public final State $player$delegate;
    public final State $channel$delegate;
    public final State $error$delegate;

    /**
     * The three State arguments are, in order, the player, the channel and the error holder.
     */
    public OverlayRenderEffect(boolean z, boolean z2, SportsGame sportsGame, State state, State state2, State state3, Continuation continuation) {
        super(2, continuation);
        this.$showVideo = z;
        this.$lowRam = z2;
        this.$game = sportsGame;
        this.$player$delegate = state;
        this.$channel$delegate = state2;
        this.$error$delegate = state3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OverlayRenderEffect(this.$showVideo, this.$lowRam, this.$game, this.$player$delegate, this.$channel$delegate, this.$error$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance carries the same captured values, and its body runs straight through
        // without suspending.
        OverlayRenderEffect overlayRenderEffect = (OverlayRenderEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        overlayRenderEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // engineNonNull reflects only whether the player state currently holds a non-null value.
        boolean z = (PlayerCallbacks) this.$player$delegate.getValue() != null;
        Channel channel = (Channel) this.$channel$delegate.getValue();
        String name = channel != null ? channel.getName() : null;
        // The channel State is read a second time for the id. A null channel logs both name and id
        // as null.
        Channel channel2 = (Channel) this.$channel$delegate.getValue();
        Long lValueOf = channel2 != null ? Long.valueOf(channel2.getId()) : null;
        String str = (String) this.$error$delegate.getValue();
        SportsGame sportsGame = this.$game;
        // A null game logs track=null, and a null error logs err=null.
        Log.i("SportsPop", "overlay render (enlarge current stream): showVideo=" + this.$showVideo + " lowRam=" + this.$lowRam + " engineNonNull=" + z + " channel=" + name + " (id=" + lValueOf + ") err=" + str + " track=" + (sportsGame != null ? sportsGame.getShortName() : null));
        return Unit.INSTANCE;
    }
}
