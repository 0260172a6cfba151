/*
 * A coroutine body that never suspends. Each run reads the loading state and the current
 * DvrUiState, then may ask the FocusRequester for focus. create copies the captured values into a
 * new instance for each launch, and invoke runs that instance straight away with Unit.
 */
package app.dvr;

/**
 * Coroutine that runs FocusRequester.requestFocus once, only while loading is false and a recording is active.
 */
public final class RecordingStatusCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * loading acts as a done flag here. The body acts only while it is false and sets it to true
     * after a request that did not throw, so later runs skip the request while it stays true.
     */
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.State uiState;
    public final androidx.compose.ui.focus.FocusRequester analytics;
    public java.lang.Object L$0;

    public RecordingStatusCollector(androidx.compose.runtime.MutableState loading, androidx.compose.runtime.State uiState, androidx.compose.ui.focus.FocusRequester analytics, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loading = loading;
        this.uiState = uiState;
        this.analytics = analytics;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation continuation) {
        RecordingStatusCollector collector = new RecordingStatusCollector(loading, uiState, analytics, continuation);
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Builds a new instance through create and runs its body immediately. The body never
        // suspends, so the result is always Unit.
        return ((RecordingStatusCollector) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        java.lang.Object scope = L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        if (!((java.lang.Boolean) loading.getValue()).booleanValue()) {
            // A null activeRecordingId skips the focus request and leaves loading unchanged.
            if (((DvrUiState) uiState.getValue()).activeRecordingId() != null) {
                java.lang.Object requestResult;
                try {
                    app.compose.focus.FocusRequests.requestFocus(analytics);
                    requestResult = kotlin.Unit.INSTANCE;
                } catch (java.lang.Throwable throwable) {
                    requestResult = kotlin.ResultKt.createFailure(throwable);
                }
                // mark as done only when the request did not fail
                if (!(requestResult instanceof kotlin.Result.Failure)) {
                    loading.setValue(java.lang.Boolean.TRUE);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
