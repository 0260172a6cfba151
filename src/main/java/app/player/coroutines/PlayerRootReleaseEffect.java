/*
 * Launched effect that calls FocusRequests.requestFocus on the captured FocusRequester each time
 * it runs. create rebinds the same requester to a new continuation, and invoke runs that copy at
 * once, returning Unit.
 */
package app.player.coroutines;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that passes debugSink to FocusRequester.a once per launch and never suspends.
 */
public final class PlayerRootReleaseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester debugSink;

    public PlayerRootReleaseEffect(FocusRequester target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        debugSink = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlayerRootReleaseEffect(debugSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must cast to CoroutineScope even though it is not used. A wrong type
        // throws before any focus request is made.
        PlayerRootReleaseEffect playerRootReleaseEffect = (PlayerRootReleaseEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerRootReleaseEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This call is the whole body, so nothing here depends on the state of the requester.
        app.compose.focus.FocusRequests.requestFocus(debugSink);
        return Unit.INSTANCE;
    }
}
