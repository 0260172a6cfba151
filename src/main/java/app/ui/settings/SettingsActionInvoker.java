/*
 * Runs one settings-screen action on the captured SettingsViewModel when invoked, chosen by
 * caseId. Some actions act directly through dismissDialog or updateInput. Some manage the view
 * model's sync jobs by cancelling or replacing syncJob and alternateSyncJob and writing the
 * syncState, releaseState and flagState flows. The rest launch a coroutine in viewModelScope. Two
 * cases rewrite the settings UI state atomically with compareAndSet loops on a MutableStateFlow.
 * Cases 3, 4 and 5 share syncJob: 5 starts a job only if none is active, while 3 and 4 cancel and
 * clear it.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import data.StateHolder;
import kotlin.jvm.functions.Function0;
import app.plan.DefaultPlan;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsActionInvoker implements Function0 {
    /**
     * Selects the action; 0 through 16 each have their own branch and every other value runs the
     * default.
     */
    public final int caseId;
    public final SettingsViewModel viewModel;

    public SettingsActionInvoker(SettingsViewModel settingsViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = settingsViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 and 2 both only dismiss the dialog.
            case 0:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.updateInput("");
                return Unit.INSTANCE;
            case 2:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            // Resets sync. The running job is cancelled before the field is cleared, so the old
            // job does not keep running untracked. The state flows then return to IdleState,
            // ReleaseTilesJob and false before SyncSettings starts. The Job returned by this
            // launch is discarded, so syncJob stays null and cases 4 and 5 see no running job
            // afterwards.
            case 3: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Job job = settingsViewModel.syncJob;
                if (job != null) {
                    job.cancel(null);
                }
                settingsViewModel.syncJob = null;
                IdleState idleState = IdleState.INSTANCE;
                settingsViewModel.syncState.setValue(idleState);
                settingsViewModel.releaseState.setValue(ReleaseTilesJob.INSTANCE);
                settingsViewModel.flagState.setValue(Boolean.FALSE);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncSettings(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            // Stops sync without relaunching: cancel(null) uses the default cancellation cause,
            // then syncJob is cleared and syncState returns to IdleState, while releaseState and
            // flagState are left unchanged.
            case 4: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Job job = settingsViewModel.syncJob;
                if (job != null) {
                    job.cancel(null);
                }
                settingsViewModel.syncJob = null;
                IdleState idleState = IdleState.INSTANCE;
                settingsViewModel.syncState.setValue(idleState);
                return Unit.INSTANCE;
            }
            case 5: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Job job = settingsViewModel.syncJob;
                // Only start a new pairing job when none is currently running
                if (job == null || !job.isActive()) {
                    // A job that has completed or been cancelled reports isActive false, so it is
                    // replaced just like a null job. Both states are set before the launch, and
                    // the new Job is stored so that cases 3 and 4 can cancel it.
                    settingsViewModel.releaseState.setValue(ReleaseTilesJob.INSTANCE);
                    settingsViewModel.syncState.setValue(ActivityAction.INSTANCE);
                    settingsViewModel.syncJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PairDevice(settingsViewModel, null));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SettingsViewModel settingsViewModel = this.viewModel;
                // Cases 6 to 9, 13 to 16 and the default each launch one coroutine in
                // viewModelScope and keep no Job, so nothing here can cancel them, though the
                // scope itself is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsEpgSyncCoroutine(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 7: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectSettingsFlowJob(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 8: {
                SettingsViewModel settingsViewModel = this.viewModel;
                // Launched in the settings view model's scope but given sourceViewModel, so its
                // lifetime follows this view model rather than the source one.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshAllPlaylists(settingsViewModel.sourceViewModel, null));
                return Unit.INSTANCE;
            }
            case 9: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearPlaylistsJob(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 10: {
                // Lock-free update: the loop reads the current value, builds a copy, and repeats
                // both steps if compareAndSet finds another writer replaced the state in between,
                // so no concurrent change is lost. In the masks a set bit keeps the current field
                // and a clear bit takes the passed argument. -1 keeps all of the first 32 fields,
                // -897 clears bits 7 to 9 so the 40th to 42nd fields become null, null and a fresh
                // DefaultPlan, and 268435455 keeps the last 28.
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = (MutableStateFlow) this.viewModel.settingsHolder.state;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, null, false, null, null, null, null, null,
                        null, 0, false, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0,
                        null, null, false, 0, 0, 0, 0, null, false, null, null, new DefaultPlan(), null, null, false, 0,
                        0, false, null, 0, false, false, 0, false, false, false, false, false, false, false, null,
                        false, false, null, false, false, false, null, null, null, null, null, null, null, false,
                        0L, null, false, false, false, null, null, null, null, null, null, null, null, false, false,
                        false, null, -1, -897, 268435455)));
                return Unit.INSTANCE;
            }
            case 11: {
                SettingsViewModel settingsViewModel = this.viewModel;
                // Imports only when pendingText is set; a null pendingText makes this case do
                // nothing. The state is read again for pendingOptions, and the holder, not the
                // view model, is handed to ImportPlaylist.
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                StateHolder holder = settingsViewModel.settingsHolder;
                MutableStateFlow stateFlow = (MutableStateFlow) holder.state;
                String pendingText = ((SettingsUiState) stateFlow.getValue()).pendingText;
                if (pendingText != null) {
                    DefaultPlan pendingOptions = ((SettingsUiState) stateFlow.getValue()).pendingOptions;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImportPlaylist(holder, pendingText, pendingOptions, null));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SettingsViewModel settingsViewModel = this.viewModel;
                // Cancels the alternate-server sync with a CancellationException that carries a
                // message, clears the field, then uses the same compareAndSet retry as case 10.
                // Here only bit 28 of the second mask is clear, so only the 61st field changes, to
                // a new AlternateServerPrompt.
                Job job = settingsViewModel.alternateSyncJob;
                if (job != null) {
                    job.cancel(new CancellationException("user cancelled alternate-server sync"));
                }
                settingsViewModel.alternateSyncJob = null;
                MutableStateFlow settingsState;
                Object value;
                do {
                    settingsState = settingsViewModel.settingsState;
                } while (!settingsState.compareAndSet(value = settingsState.getValue(),
                        SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, null, false, null, null, null, null, null,
                        null, 0, false, null, null, null, false, null, null, null, 0.0F, 0, 0, 0, 0, 0, 0.0F, 0, 0,
                        null, null, false, 0, 0, 0, 0, null, false, null, null, null, null, null, false, 0, 0,
                        false, null, 0, false, false, 0, false, false, false, false, false, false, false,
                        new AlternateServerPrompt(), false, false, null, false, false, false, null, null, null, null,
                        null, null, null, false, 0L, null, false, false, false, null, null, null, null, null, null,
                        null, null, false, false, false, null, -1, -268435457, 268435455)));
                return Unit.INSTANCE;
            }
            case 13: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleBooleanPreference(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 14: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleSettingFlag(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 15: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new XtreamDecodingNotice(settingsViewModel, null));
                return Unit.INSTANCE;
            }
            case 16: {
                SettingsViewModel settingsViewModel = this.viewModel;
                // Case 16 and the default hand libraryHandler to their coroutines instead of the
                // view model; SaveRecordingStorageJob gets null for its other three arguments.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveRecordingStorageJob(settingsViewModel.libraryHandler, null, null, null));
                return Unit.INSTANCE;
            }
            default: {
                SettingsViewModel settingsViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProviderResultCoroutine(settingsViewModel.libraryHandler, null));
                return Unit.INSTANCE;
            }
        }
    }
}
