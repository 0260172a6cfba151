/*
 * Coroutine body that calls EventLogger.log once with its FocusRequester, the screen name
 * "NextEpisodeCountdown" and the label "Play Now button". It then completes with Unit without ever
 * suspending.
 */
package app.ui.player;

import app.ui.theme.EventLogger;

public final class NextEpisodeCountdownTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester $bridge;

    public NextEpisodeCountdownTracker(androidx.compose.ui.focus.FocusRequester analytics, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$bridge = analytics;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NextEpisodeCountdownTracker(this.$bridge, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NextEpisodeCountdownTracker) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventLogger.log(this.$bridge, "NextEpisodeCountdown", "Play Now button");
        return kotlin.Unit.INSTANCE;
    }
}
