/*
 * Starts a reorder or a removal of one EPG source assignment for one provider, as a no-argument
 * callback. The kind code chosen at construction selects the job: 0 moves the source up, 1 moves
 * it down, and any other value removes it. Each branch reads the provider id and the assignment's
 * EPG source id. It then launches the job on the view model's coroutine scope, passing the view
 * model's EpgSourceRepository.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSourceAssignment;

import com.bririro.domain.repository.EpgSourceRepository;

import kotlin.jvm.functions.Function0;

public final class ProviderEpgSourceAction implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final Provider provider;
    public final ProviderEpgSourceAssignment assignment;

    /**
     * The ids are not stored here; each invoke reads them from provider and assignment.
     */
    public ProviderEpgSourceAction(SettingsViewModel model, Provider provider, ProviderEpgSourceAssignment assignment, int kind) {
        this.kind = kind;
        this.viewModel = model;
        this.provider = provider;
        this.assignment = assignment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // Jobs launched in viewModelScope are cancelled when the view model is
                    // cleared.
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    // EmptyCoroutineContext adds nothing to the scope's context, so the job runs
                    // on the scope's own dispatcher. CoroutineStart.DEFAULT schedules it at once
                    // rather than waiting for a join.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveEpgSourceUpJob(epgSources, providerId, epgSourceId, null));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveEpgSourceDownJob(epgSources, providerId, epgSourceId, null));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    long providerId = this.provider.getId();
                    long epgSourceId = this.assignment.getEpgSourceId();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                    EpgSourceRepository epgSources = settingsViewModel.epgSourceRepository;
                    // Kinds other than 0 and 1, including negative ones, fall through to removal.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveEpgSourceJob(epgSources, providerId, epgSourceId, null));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
