/*
 * Zero-argument action that starts a coroutine in the settings view model's scope to apply a
 * stored index, then returns Unit without waiting for that coroutine.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

public final class SettingsLaunchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Index 0 launches SettingsIndexUpdate, and any other value launches SettingsIndexChange, each
     * with the same index and view model.
     */
    public final int caseIndex;
    public final int index;
    public final SettingsViewModel viewModel;

    public SettingsLaunchAction(SettingsViewModel settingsViewModel, int n, int n2) {
        this.caseIndex = n2;
        this.viewModel = settingsViewModel;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        int index = this.index;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (n) {
            default: {
                // The job belongs to the view model's scope, so it is cancelled when the view
                // model is cleared, and it uses the default start mode.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsIndexChange(index, null, settingsViewModel));
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsIndexUpdate(index, null, settingsViewModel));
        return kotlin.Unit.INSTANCE;
    }
}
