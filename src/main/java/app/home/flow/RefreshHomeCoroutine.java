/*
 * Coroutine body that triggers a home refresh on the given view model. create builds a fresh
 * instance for each run and invoke starts it. invokeSuspend rethrows any failure carried in its
 * input before calling refreshHome.
 */
package app.home.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.bririro.app.ui.screens.home.HomeViewModel;

public final class RefreshHomeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public RefreshHomeCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshHomeCoroutine(continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((RefreshHomeCoroutine) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // refreshHome is called as a plain method, so this body never suspends and returns Unit
        // straight after.
        this.viewModel.refreshHome();
        return Unit.INSTANCE;
    }
}
