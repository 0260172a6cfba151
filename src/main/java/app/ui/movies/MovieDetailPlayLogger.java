/*
 * Suspend block that records a single event through EventLogger, with the screen label
 * "MovieDetailScreen" and the action "Play button". The stored FocusRequester is passed as the
 * logger's first argument. The block never suspends and runs to the end on its first resume.
 */
package app.ui.movies;

import app.ui.theme.EventLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MovieDetailPlayLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester navigator;

    public MovieDetailPlayLogger(androidx.compose.ui.focus.FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.navigator = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same FocusRequester and the new
        // continuation.
        return new MovieDetailPlayLogger(this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but otherwise unused.
        return ((MovieDetailPlayLogger) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, before anything is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        EventLogger.logEvent(this.navigator, "MovieDetailScreen", "Play button");
        return Unit.INSTANCE;
    }
}
