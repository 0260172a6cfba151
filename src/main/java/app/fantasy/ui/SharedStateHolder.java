package app.fantasy.ui;

import app.command.FlowDelegate;

public abstract class SharedStateHolder {
    /**
     * One shared flow for the whole process, started once during class initialization.
     */
    public static final y8.Z_2 sharedState;

    // Flow runs in its own scope and is seeded with the current time
    static {
        A8.d_2 scope = v8.z_2.b(a.a_2.M(v8.z_2.d(), v8.K_2.a));
        PeriodicRefreshJob refreshJob = new PeriodicRefreshJob(2, null);
        // The sharing policy receives 2 and 30000L, and the flow starts from the current
        // millisecond time until the first refresh.
        sharedState = y8.q_2.z(new FlowDelegate(refreshJob), scope, y8.g0_2.a(2, 30000L), System.currentTimeMillis());
    }
}
