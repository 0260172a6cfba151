package app.fantasy.ui;

import app.command.FlowDelegate;

public abstract class SharedStateHolder {
    /**
     * One shared flow for the whole process, started once during class initialization.
     */
    public static final kotlinx.coroutines.flow.StateFlow sharedState;

    // Flow runs in its own scope and is seeded with the current time
    static {
        kotlinx.coroutines.internal.ContextScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.plus(v8.z_2.d(), kotlinx.coroutines.Dispatchers.getDefault()));
        PeriodicRefreshJob refreshJob = new PeriodicRefreshJob(2, null);
        // The sharing policy receives 2 and 30000L, and the flow starts from the current
        // millisecond time until the first refresh.
        sharedState = kotlinx.coroutines.flow.FlowKt.stateIn(new FlowDelegate(refreshJob), scope, kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(2, 30000L), System.currentTimeMillis());
    }
}
