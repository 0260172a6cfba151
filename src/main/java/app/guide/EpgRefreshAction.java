package app.guide;

import V7.F_2;

/**
 * Runs the refresh callback once each time the coroutine is started.
 */
public final class EpgRefreshAction extends b8.i_2 implements k8.e_2 {
    public final k8.a_2 onRefresh;

    public EpgRefreshAction(k8.a_2 function0, Z7.c_2 continuation) {
        super(2, continuation);
        this.onRefresh = function0;
    }

    /**
     * A new instance per start, so every launch invokes the same callback.
     */
    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new EpgRefreshAction(this.onRefresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgRefreshAction) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        this.onRefresh.invoke();
        return F_2.a;
    }
}
