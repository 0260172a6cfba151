/*
 * Shares the flow built from a PollingLoop as one StateFlow on its own supervisor scope, created
 * at class load and seeded with the current time in milliseconds.
 */
package app.ui.compose;

import app.ui.movies.ProviderMoviesStepsKt;

/** Holds a shared StateFlow seeded with the current time. */
public abstract class SharedStateHolder {
    public static final kotlinx.coroutines.flow.StateFlow stateInScope;

    static {
        kotlinx.coroutines.internal.ContextScope scope = (kotlinx.coroutines.internal.ContextScope) kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
        PollingLoop loop = new PollingLoop(2, null);
        // Upstream starts with the first subscriber and stops 30 seconds after the last one
        // leaves; Long.MAX_VALUE keeps the last value instead of resetting it.
        stateInScope = kotlinx.coroutines.flow.FlowKt.stateIn(ProviderMoviesStepsKt.flowOfBlock(loop), scope, kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(30000L, Long.MAX_VALUE), System.currentTimeMillis());
    }
}
