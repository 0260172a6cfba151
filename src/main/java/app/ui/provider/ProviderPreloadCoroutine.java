/*
 * A suspend lambda that starts loading a provider into the setup view model when an id was
 * supplied. It does no loading itself. It launches a ProviderLoadCoroutine for the id in the view
 * model's own scope and returns at once. The load is therefore bound to the view model's lifetime
 * rather than to the scope that ran this lambda.
 */
package app.ui.provider;

import androidx.lifecycle.ViewModelKt;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class ProviderPreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null means there is nothing to preload, so the lambda returns without launching.
     */
    public final Long $preloadProviderId;
    public final ProviderSetupViewModel $viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderPreloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProviderPreloadCoroutine(Long l, ProviderSetupViewModel providerSetupViewModel, Continuation continuation) {
        super(2, continuation);
        this.$preloadProviderId = l;
        this.$viewModel = providerSetupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderPreloadCoroutine(this.$preloadProviderId, this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Long l = this.$preloadProviderId;
        if (l != null) {
            final ProviderSetupViewModel providerSetupViewModel = this.$viewModel;
            // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT start
            // schedules the load at once. The id is unboxed only after the null check above.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(providerSetupViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProviderLoadCoroutine(providerSetupViewModel, l.longValue(), null));
        }
        return Unit.INSTANCE;
    }
}
