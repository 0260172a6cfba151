package app.ui.compose;

import app.command.FlowDelegate;

/** Holds a shared StateFlow seeded with the current time. */
public abstract class SharedStateHolder {
    public static final y8.Z_2 stateInScope;

    static {
        A8.d_2 scope = v8.z_2.b(a.a_2.M(v8.z_2.d(), v8.K_2.a));
        PollingLoop loop = new PollingLoop(2, null);
        // The flow is created once, at class initialisation, and seeded with
        // System.currentTimeMillis(). Its first value is therefore the class-load time, not the
        // time of the first read.
        stateInScope = kotlinx.coroutines.flow.FlowKt.stateIn(new FlowDelegate(loop), scope, y8.g0_2.a(2, 30000L), System.currentTimeMillis());
    }
}
