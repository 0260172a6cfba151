package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSourceAssignment;

import epg.EpgSourceRepository;

import k8.a_2;

/**
 * Runs one of three reorder or removal actions on a provider's EPG source assignment, chosen by
 * kind: 0 moves it up, 1 moves it down, and any other value removes it.
 */
public final class ProviderEpgSourceAction implements a_2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final Provider provider;
    public final ProviderEpgSourceAssignment assignment;

    public ProviderEpgSourceAction(SettingsViewModel model, Provider provider, ProviderEpgSourceAssignment assignment, int kind) {
        this.kind = kind;
        this.viewModel = model;
        this.provider = provider;
        this.assignment = assignment;
    }

    @Override
    public final Object invoke() {
        // Each branch reads the provider and source ids when invoked, not at construction, then
        // starts the job in the view model's scope so it outlives this callback.
        switch (this.kind) {
            case 0:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    k2.a_2 scope = androidx.lifecycle.S_2.g(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    v8.z_2.y(scope, null, null, new MoveEpgSourceUpJob(epgSources, providerId, epgSourceId, null), 3);
                    return V7.F_2.a;
                }
            case 1:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    k2.a_2 scope = androidx.lifecycle.S_2.g(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    v8.z_2.y(scope, null, null, new MoveEpgSourceDownJob(epgSources, providerId, epgSourceId, null), 3);
                    return V7.F_2.a;
                }
            // Every kind other than 0 and 1 falls here, so an unexpected kind removes the
            // assignment instead of failing.
            default:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    k2.a_2 scope = androidx.lifecycle.S_2.g(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    v8.z_2.y(scope, null, null, new RemoveEpgSourceJob(epgSources, providerId, epgSourceId, null), 3);
                    return V7.F_2.a;
                }
        }
    }
}
