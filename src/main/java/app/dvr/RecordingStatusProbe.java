/*
 * A coroutine body that asks one FocusRequester for focus every time it runs, with no conditions
 * and no state change. create builds a new instance per launch, and invoke runs its body right
 * away. The body never suspends and always returns Unit.
 */
package app.dvr;

public final class RecordingStatusProbe extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester analytics;
    public java.lang.Object L$0;

    public RecordingStatusProbe(androidx.compose.ui.focus.FocusRequester analytics, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation continuation) {
        RecordingStatusProbe probe = new RecordingStatusProbe(analytics, continuation);
        probe.L$0 = obj;
        return probe;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((RecordingStatusProbe) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        java.lang.Object scope = L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before focus is requested.
        kotlin.ResultKt.throwOnFailure(result);
        // Any Throwable from requestFocus is caught and wrapped in a failure value that is then
        // discarded, so the error never reaches the caller.
        try {
            app.compose.focus.FocusRequests.requestFocus(analytics);
        } catch (java.lang.Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
