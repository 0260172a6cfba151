package app.ui.player;

import app.ui.theme.EventLogger;

/**
 * Coroutine body that logs one analytics event for the Play Now button and never suspends.
 */
public final class NextEpisodeCountdownTracker extends b8.i_2 implements k8.e_2 {
    public final D0.B_2 $bridge;

    public NextEpisodeCountdownTracker(D0.B_2 analytics, Z7.c_2 continuation) {
        super(2, continuation);
        this.$bridge = analytics;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        // A new instance per start shares the same bridge but gets its own continuation.
        return new NextEpisodeCountdownTracker(this.$bridge, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NextEpisodeCountdownTracker) create(scope, (Z7.c_2) continuation)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        EventLogger.log(this.$bridge, "NextEpisodeCountdown", "Play Now button");
        return V7.F_2.a;
    }
}
