package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;

import j$.util.concurrent.ConcurrentHashMap;

import Y5.MultiTypeHandler;

/**
 * Starts an EPG refresh for one provider, keeping at most one running job per provider id in the
 * handler's concurrent map.
 */
public final class ProviderEpgJobCoroutine extends b8.i_2 implements k8.e_2 {
    public final SettingsViewModel viewModel;
    public final Provider provider;

    public ProviderEpgJobCoroutine(SettingsViewModel viewModel, Provider provider, Z7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.provider = provider;
    }

    @Override
    public final Z7.c_2 create(Object value, Z7.c_2 continuation) {
        return new ProviderEpgJobCoroutine(this.viewModel, this.provider, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProviderEpgJobCoroutine coroutine = (ProviderEpgJobCoroutine) create((v8.x_2) scope, (Z7.c_2) continuation);
        V7.F_2 unit = V7.F_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(result);
        long id = this.provider.getId();
        SettingsViewModel settingsViewModel = this.viewModel;
        k2.a_2 scope = androidx.lifecycle.S_2.g(settingsViewModel);
        MultiTypeHandler multiTypeHandler = settingsViewModel.multiTypeHandler;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) multiTypeHandler.tertiary;
        // Cancel the running job for this provider before launching a new one
        v8.e0 job = (v8.e0) concurrentHashMap.get(id);
        if (job != null) {
            // Cancellation is not awaited, so the old job may still run briefly alongside the new
            // one.
            job.k(null);
        }
        // The new job replaces the map entry for id; launching in the view model scope ties its
        // lifetime to the view model.
        concurrentHashMap.put(id, v8.z_2.y(scope, null, null, new ProviderEpgRefreshCoroutine(multiTypeHandler, id, null), 3));
        return V7.F_2.a;
    }
}
