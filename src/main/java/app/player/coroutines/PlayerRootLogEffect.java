/*
 * Launched effect that writes a "Player root" entry through EventLogger, using the captured
 * FocusRequester, and never suspends. create copies isReady and the FocusRequester into a new
 * instance for each continuation, and invoke runs it straight away.
 */
package app.player.coroutines;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;

import app.ui.theme.EventLogger;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerRootLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester debugSink;
    public final boolean isReady;

    public PlayerRootLogEffect(boolean z, FocusRequester target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        isReady = z;
        debugSink = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        boolean z = isReady;
        return new PlayerRootLogEffect(z, debugSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only has to pass the CoroutineScope cast. The value returned by
        // invokeSuspend is dropped in favour of Unit.
        PlayerRootLogEffect playerRootLogEffect = (PlayerRootLogEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerRootLogEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The entry is written only when isReady is false. A true value makes the effect a no-op.
        if (!isReady) {
            EventLogger.log(debugSink, "PlayerScreen", "Player root");
        }
        return Unit.INSTANCE;
    }
}
