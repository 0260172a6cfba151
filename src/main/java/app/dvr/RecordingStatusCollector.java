package app.dvr;

/**
 * Coroutine that runs D0.B_2.a once, only while loading is false and a recording is active.
 */
public final class RecordingStatusCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final k0.g0_2 loading;
    public final k0.p1_2 uiState;
    public final D0.B_2 analytics;
    public java.lang.Object L$0;

    public RecordingStatusCollector(k0.g0_2 loading, k0.p1_2 uiState, D0.B_2 analytics, kotlin.coroutines.Continuation continuation) {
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
        return ((RecordingStatusCollector) create((v8.x_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        java.lang.Object scope = L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if result holds a failure, so a failed resume never reaches the checks below.
        l4.u_2.X(result);
        if (!((java.lang.Boolean) loading.getValue()).booleanValue()) {
            if (((DvrUiState) uiState.getValue()).activeRecordingId() != null) {
                java.lang.Object requestResult;
                try {
                    // Any Throwable is turned into a failure value instead of escaping the
                    // coroutine.
                    requestResult = D0.B_2.a(analytics);
                } catch (java.lang.Throwable throwable) {
                    requestResult = l4.u_2.t(throwable);
                }
                // mark as done only when the request did not fail
                if (!(requestResult instanceof kotlin.Result.Failure)) {
                    // On failure loading stays false, so a later run with the same state can try
                    // again.
                    loading.setValue(java.lang.Boolean.TRUE);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
