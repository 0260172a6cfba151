/*
 * Implements a no-argument callback that performs one operation on a single EPG source, chosen by
 * action. Actions 0, 1 and 2 each launch a coroutine in the view model's viewModelScope, passing
 * the view model's multiTypeHandler and the source id. The work therefore outlives the click and
 * is cancelled when that scope is cancelled. Every other action calls removeSource directly.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.EpgSource;

import app.core.MultiTypeHandler;

public final class EpgSourceAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final SettingsViewModel viewModel;
    public final EpgSource source;

    public EpgSourceAction(SettingsViewModel viewModel, EpgSource source, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                long id = this.source.getId();
                // The coroutine receives the opposite of the current flag: a source read as
                // enabled is sent false, and a disabled one is sent true. The flag comes from the
                // captured source object, not from a fresh read.
                boolean enabled = !this.source.getEnabled();
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                MultiTypeHandler handler = settingsViewModel.multiTypeHandler;
                // launch returns immediately, so the toggle runs later and invoke returns Unit
                // without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EpgSourceEnabledCoroutine(handler, id, enabled, null));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                long id = this.source.getId();
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                MultiTypeHandler handler = settingsViewModel.multiTypeHandler;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EpgSourceRefreshCoroutine(handler, id, null));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                long id = this.source.getId();
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                MultiTypeHandler handler = settingsViewModel.multiTypeHandler;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EpgSourceClearCoroutine(handler, id, null));
                return kotlin.Unit.INSTANCE;
            }
            // Any action other than 0, 1 or 2 removes the source, so an out-of-range code deletes
            // the source rather than doing nothing.
            default: {
                Long id = this.source.getId();
                this.viewModel.removeSource(id);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
