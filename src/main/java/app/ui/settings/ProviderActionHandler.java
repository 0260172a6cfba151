/*
 * Turns a provider and an action code into a no-argument callback that starts work on the settings
 * view model's combined source view model. When invoked, it reads the provider id and, depending
 * on the code, launches a refresh coroutine, launches a preference write coroutine, or starts a
 * quick sync.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;

public final class ProviderActionHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch in invoke: 0 refreshes, 1 writes a preference, and any other value runs a
     * quick sync. It is final, so one instance always runs the same branch.
     */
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
        // Each branch reads the provider id when invoked, not at construction. Every branch
        // returns Unit at once, and the real work runs asynchronously.
        switch (action) {
            case 0:
                long id = provider.getId();
                SettingsViewModel settingsViewModel = viewModel;
                // Calling getClass() dereferences the view model, so a null one fails here with a
                // NullPointerException before any coroutine is launched.
                settingsViewModel.getClass();
                kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                CombinedSourceViewModel combinedSourceViewModel = settingsViewModel.combinedSourceViewModel;
                combinedSourceViewModel.getClass();
                // The coroutine runs in viewModelScope, so it is cancelled when the settings view
                // model is cleared. The same scope is also passed to RefreshProvider.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshProvider(combinedSourceViewModel, id, viewModelScope, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                long id2 = provider.getId();
                SettingsViewModel settingsViewModel2 = viewModel;
                settingsViewModel2.getClass();
                kotlinx.coroutines.CoroutineScope viewModelScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel2);
                CombinedSourceViewModel combinedSourceViewModel2 = settingsViewModel2.combinedSourceViewModel;
                combinedSourceViewModel2.getClass();
                kotlinx.coroutines.BuildersKt.launch(viewModelScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreferenceWriteTask(combinedSourceViewModel2, id2, null));
                return kotlin.Unit.INSTANCE;
            default:
                long id3 = provider.getId();
                SettingsViewModel settingsViewModel3 = viewModel;
                settingsViewModel3.getClass();
                SyncMode mode = SyncMode.QUICK;
                kotlinx.coroutines.CoroutineScope viewModelScope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel3);
                // This branch launches no coroutine itself. It hands the scope, the id and the
                // QUICK mode straight to syncProvider.
                CombinedSourceViewModel.syncProvider(settingsViewModel3.combinedSourceViewModel, viewModelScope3, id3, mode);
                return kotlin.Unit.INSTANCE;
        }
    }
}
