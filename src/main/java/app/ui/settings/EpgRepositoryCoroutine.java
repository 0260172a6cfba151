package app.ui.settings;

/**
 * Coroutine body that runs one repository call; it has no suspension point, so it finishes in a
 * single step.
 */
public final class EpgRepositoryCoroutine extends b8.i_2 implements k8.e_2 {
    public final D0.B_2 repository;

    public EpgRepositoryCoroutine(D0.B_2 repository, Z7.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Z7.c_2 create(Object value, Z7.c_2 continuation) {
        return new EpgRepositoryCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh copy so each launch gets its own continuation.
        EpgRepositoryCoroutine coroutine = (EpgRepositoryCoroutine) create((v8.x_2) scope, (Z7.c_2) continuation);
        V7.F_2 unit = V7.F_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(result);
        D0.B_2.a(this.repository);
        return V7.F_2.a;
    }
}
