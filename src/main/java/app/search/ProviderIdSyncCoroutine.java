/*
 * Suspend block that mirrors a Provider into the view model. Each run writes the provider's ID,
 * boxed as a Long, into selectedChannelIdState, or null when the provider is null, and completes
 * without suspending.
 */
package app.search;

import com.bririro.app.ui.screens.search.SearchViewModel;
import com.bririro.domain.model.Provider;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProviderIdSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object provider;
    public final SearchViewModel viewModel;

    public ProviderIdSyncCoroutine(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProviderIdSyncCoroutine providerIdSyncCoroutine = new ProviderIdSyncCoroutine(viewModel, continuation);
        // invoke builds a fresh instance per call and stores its argument here, so each run reads
        // only its own provider.
        providerIdSyncCoroutine.provider = obj;
        return providerIdSyncCoroutine;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderIdSyncCoroutine) create((Provider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Provider provider = (Provider) this.provider;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result; otherwise the state write happens at once.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.selectedChannelIdState.setValue(provider != null ? new Long(provider.getId()) : null);
        return Unit.INSTANCE;
    }
}
