package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;

/**
 * Zero-argument action bound to one provider; the action code picks refresh, preference write or
 * quick sync.
 */
public final class ProviderActionHandler implements k8.a_2 {
    public final int action;
    public final SettingsViewModel viewModel;
    public final Provider provider;

    public ProviderActionHandler(SettingsViewModel model, Provider provider, int action) {
        this.action = action;
        this.viewModel = model;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 are explicit; any other value, including negatives, falls through to a
        // quick sync.
        switch (action) {
            case 0:
                long id = provider.getId();
                SettingsViewModel settingsViewModel = viewModel;
                settingsViewModel.getClass();
                k2.a_2 viewModelScope = androidx.lifecycle.S_2.g(settingsViewModel);
                CombinedSourceViewModel combinedSourceViewModel = settingsViewModel.combinedSourceViewModel;
                combinedSourceViewModel.getClass();
                // Work is launched in the view model's scope, so it runs past this click and is
                // cancelled when the view model is cleared.
                v8.z_2.y(viewModelScope, null, null, new RefreshProvider(combinedSourceViewModel, id, viewModelScope, null), 3);
                return V7.F_2.a;
            case 1:
                long id2 = provider.getId();
                SettingsViewModel settingsViewModel2 = viewModel;
                settingsViewModel2.getClass();
                k2.a_2 viewModelScope2 = androidx.lifecycle.S_2.g(settingsViewModel2);
                CombinedSourceViewModel combinedSourceViewModel2 = settingsViewModel2.combinedSourceViewModel;
                combinedSourceViewModel2.getClass();
                v8.z_2.y(viewModelScope2, null, null, new PreferenceWriteTask(combinedSourceViewModel2, id2, null), 3);
                return V7.F_2.a;
            default:
                long id3 = provider.getId();
                SettingsViewModel settingsViewModel3 = viewModel;
                settingsViewModel3.getClass();
                SyncMode mode = SyncMode.QUICK;
                k2.a_2 viewModelScope3 = androidx.lifecycle.S_2.g(settingsViewModel3);
                // The provider id is read when the action runs, so it uses the provider instance
                // held by this handler.
                CombinedSourceViewModel.syncProvider(settingsViewModel3.combinedSourceViewModel, viewModelScope3, id3, mode);
                return V7.F_2.a;
        }
    }
}
