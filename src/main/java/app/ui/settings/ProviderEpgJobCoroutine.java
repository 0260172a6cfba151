/*
 * Defines a suspend lambda that restarts the EPG refresh for one provider. It reads the job map
 * held in the view model's multiTypeHandler.tertiary and cancels any job stored under the
 * provider's id. It then launches a ProviderEpgRefreshCoroutine in viewModelScope and stores the
 * new Job under that id, so the map keeps one tracked job per provider. The body never suspends;
 * it returns Unit as soon as the new job is launched.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;

import java.util.concurrent.ConcurrentHashMap;

import app.core.MultiTypeHandler;

public final class ProviderEpgJobCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final Provider provider;

    public ProviderEpgJobCoroutine(SettingsViewModel viewModel, Provider provider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.provider = provider;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ProviderEpgJobCoroutine(this.viewModel, this.provider, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProviderEpgJobCoroutine coroutine = (ProviderEpgJobCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The long id is boxed to Long on both get and put, so lookups and stores use the same
        // key. For example, a second run for provider 7 finds the first run's job under 7, cancels
        // it and replaces it.
        long id = this.provider.getId();
        SettingsViewModel settingsViewModel = this.viewModel;
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
        MultiTypeHandler multiTypeHandler = settingsViewModel.multiTypeHandler;
        // The cast expects tertiary to hold a ConcurrentHashMap; any other type throws
        // ClassCastException here.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) multiTypeHandler.tertiary;
        // Cancel the running job for this provider before launching a new one
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) concurrentHashMap.get(id);
        if (job != null) {
            job.cancel(null);
        }
        concurrentHashMap.put(id, kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProviderEpgRefreshCoroutine(multiTypeHandler, id, null)));
        return kotlin.Unit.INSTANCE;
    }
}
