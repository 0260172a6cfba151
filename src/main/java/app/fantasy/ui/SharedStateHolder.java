/*
 * Exposes one process-wide StateFlow, built once when the class is first loaded. A
 * PeriodicRefreshJob wrapped in a FlowDelegate is shared in a background coroutine scope, and the
 * flow starts with the clock value taken at load time until the upstream emits.
 */
package app.fantasy.ui;

import app.command.FlowDelegate;

public abstract class SharedStateHolder {
    public static final kotlinx.coroutines.flow.StateFlow sharedState;

    // Flow runs in its own scope and is seeded with the current time
    static {
        // SupervisorJob keeps a failing child from cancelling the whole scope, and
        // Dispatchers.Default runs the work on shared background threads.
        kotlinx.coroutines.internal.ContextScope scope = (kotlinx.coroutines.internal.ContextScope) kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
        PeriodicRefreshJob refreshJob = new PeriodicRefreshJob(2, null);
        // WhileSubscribed keeps the upstream running for 30000 ms after the last subscriber
        // leaves, and Long.MAX_VALUE means the cached last value never expires.
        sharedState = kotlinx.coroutines.flow.FlowKt.stateIn(new FlowDelegate(refreshJob), scope, kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(30000L, Long.MAX_VALUE), System.currentTimeMillis());
    }
}
