/*
 * A coroutine body that starts a refresh for every enabled EPG source and every refreshable
 * provider in the settings view model's current UI state. It reads each list from the view model's
 * MutableStateFlow, filters it into a new ArrayList, and launches one EpgSourceRefreshCoroutine or
 * ProviderRefreshCoroutine per item in viewModelScope. None of the launched jobs is joined, so
 * this body finishes immediately and the refreshes run on their own, tied to the view model's
 * lifetime. For example, three sources with two enabled plus one refreshable provider launch three
 * jobs.
 */
package app.ui.settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.EpgSource;
import com.bririro.domain.model.Provider;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.bririro.domain.repository.EpgSourceRepository;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsEpgSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsEpgSyncCoroutine(SettingsViewModel viewModel, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SettingsEpgSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs a new instance built through create and always returns Unit.
        SettingsEpgSyncCoroutine coroutine = (SettingsEpgSyncCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SettingsViewModel viewModel = this.viewModel;
        // getUiState is cast to MutableStateFlow and read once. Sources enabled after this read
        // are not refreshed by this run.
        Iterable epgSources = ((SettingsUiState) ((kotlinx.coroutines.flow.MutableStateFlow) viewModel.getUiState()).getValue()).getEpgSources();
        ArrayList enabledSources = new ArrayList<>();
        for (Object element : epgSources) {
            if (((EpgSource) element).getEnabled()) {
                enabledSources.add(element);
            }
        }
        int sourceCount = enabledSources.size();
        int providerIndex = 0;
        int sourceIndex = 0;
        while (sourceIndex < sourceCount) {
            Object element = enabledSources.get(sourceIndex);
            sourceIndex++;
            EpgSource source = (EpgSource) element;
            // The jobs are launched in viewModelScope rather than in the scope running this body,
            // so cancelling this coroutine does not cancel refreshes that have already started.
            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
            long id = source.getId();
            EpgSourceRepository repository = viewModel.epgSourceRepository;
            // Null-checks the repository before it is captured. A null field fails here instead of
            // inside the launched coroutine.
            repository.getClass();
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EpgSourceRefreshCoroutine(repository, id, null));
        }
        // The state is read a second time, so the provider list reflects the state at this point,
        // which may differ from the snapshot the sources came from.
        Iterable providers = ((SettingsUiState) ((kotlinx.coroutines.flow.MutableStateFlow) viewModel.getUiState()).getValue()).providers;
        ArrayList refreshableProviders = new ArrayList<>();
        for (Object element : providers) {
            // ProviderChecks.isRefreshable decides which providers get a refresh job. If none
            // qualify, no provider job is launched.
            if (ProviderChecks.isRefreshable((Provider) element)) {
                refreshableProviders.add(element);
            }
        }
        int providerCount = refreshableProviders.size();
        while (providerIndex < providerCount) {
            Object element = refreshableProviders.get(providerIndex);
            providerIndex++;
            long id = ((Provider) element).getId();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ProviderRefreshCoroutine(viewModel, id, null));
        }
        return Unit.INSTANCE;
    }
}
