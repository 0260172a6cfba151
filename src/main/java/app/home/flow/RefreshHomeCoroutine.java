package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;

/**
 * Coroutine body that calls refreshHome once within the scope that launches it.
 */
public final class RefreshHomeCoroutine extends b8.i_2 implements k8.e_2 {
    public final HomeViewModel viewModel;

    public RefreshHomeCoroutine(Z7.c_2 continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new RefreshHomeCoroutine(continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RefreshHomeCoroutine) create(coroutineScope, (Z7.c_2) obj)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        // Runs synchronously inside the coroutine; any suspension is left to refreshHome's own
        // work.
        this.viewModel.refreshHome();
        return V7.F_2.a;
    }
}
