package app.ui.settings;

/**
 * Like EpgRepositoryCoroutine, but a failure in the repository call is caught so it never reaches
 * the launching scope.
 */
public final class EpgSyncSafeCoroutine extends b8.i_2 implements k8.e_2 {
    public Object scope;
    public final D0.B_2 repository;

    public EpgSyncSafeCoroutine(D0.B_2 repository, Z7.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Z7.c_2 create(Object scope, Z7.c_2 continuation) {
        EpgSyncSafeCoroutine epgSyncSafeCoroutine = new EpgSyncSafeCoroutine(this.repository, continuation);
        // The scope is stored on the new instance because invokeSuspend reads it from this field.
        epgSyncSafeCoroutine.scope = scope;
        return epgSyncSafeCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EpgSyncSafeCoroutine coroutine = (EpgSyncSafeCoroutine) create((v8.x_2) scope, (Z7.c_2) continuation);
        V7.F_2 unit = V7.F_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v8.x_2 coroutineScope = (v8.x_2) this.scope;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(result);
        D0.B_2 target = this.repository;
        // Failures are captured and ignored
        try {
            D0.B_2.a(target);
        } catch (Throwable th) {
            l4.u_2.t(th);
        }
        return V7.F_2.a;
    }
}
