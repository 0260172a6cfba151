/*
 * Runs one settings action on a SettingsViewModel when invoked, as a no-argument callback. The
 * kind code chosen at construction picks the action. Every branch first reads the latest
 * SettingsUiState from uiState, so each decision uses the state at the time of the call. Kind 0
 * starts an update check, and kind 1 installs or downloads an app update. Kinds 2 to 8 each flip
 * one boolean field of the state and hand the flipped value to a coroutine job launched on the
 * view model's scope.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import app.ui.sync.FilterFactory;

import app.update.DownloadStatus;

public final class SettingsActionLauncher implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.State uiState;

    /**
     * The kind is the last argument. Any value above 8 or below 0 runs the default branch, the
     * same as 8.
     */
    public SettingsActionLauncher(SettingsViewModel settingsViewModel, androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsUiState settingsUiState = (SettingsUiState) this.uiState.getValue();
                // The check runs only while remoteUpdateChecked is false, so once the state
                // reports true, further calls do nothing here.
                if (!settingsUiState.remoteUpdateChecked) {
                    SettingsViewModel settingsViewModel = this.viewModel;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel);
                    // The FilterFactory wraps a reference to the view model's isRemoteVersionNewer
                    // method, which takes an Integer and a String and returns a boolean. This lets
                    // checkForUpdate call back into the view model.
                    settingsViewModel.contentSession.checkForUpdate(scope, true, new FilterFactory(2, settingsViewModel, SettingsViewModel.class, "isRemoteVersionNewer", "isRemoteVersionNewer(Ljava/lang/Integer;Ljava/lang/String;)Z", 0, 15), false);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                AppUpdateUiModel appUpdate = ((SettingsUiState) this.uiState.getValue()).getAppUpdate();
                // While the download status is Downloading, the call is ignored, so a second
                // download or install cannot be started from here.
                if (appUpdate.getDownloadStatus() != DownloadStatus.Downloading) {
                    // An update already reported as downloaded is installed in a launched job. Any
                    // other status starts a download through contentSession.
                    if (GuideComposables.isUpdateDownloaded(appUpdate)) {
                        SettingsViewModel settingsViewModel2 = this.viewModel;
                        kotlinx.coroutines.CoroutineScope scope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel2);
                        ContentSession contentSession = settingsViewModel2.contentSession;
                        kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InstallUpdateJob(contentSession, null));
                    } else {
                        SettingsViewModel settingsViewModel3 = this.viewModel;
                        kotlinx.coroutines.CoroutineScope scope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel3);
                        settingsViewModel3.contentSession.startDownload(scope3);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Each toggle branch negates the current field, so with autoUpdateEnabled true the
                // job receives false. The field itself is not written here; the new value is only
                // passed to the job.
                boolean autoUpdate = !((SettingsUiState) this.uiState.getValue()).autoUpdateEnabled;
                SettingsViewModel settingsViewModel4 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplySettingBooleanCoroutine(null, settingsViewModel4, autoUpdate));
                return kotlin.Unit.INSTANCE;
            case 3:
                boolean autoRefresh = !((SettingsUiState) this.uiState.getValue()).autoRefreshEnabled;
                SettingsViewModel settingsViewModel5 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsBooleanJob(null, settingsViewModel5, autoRefresh));
                return kotlin.Unit.INSTANCE;
            case 4:
                // Branches 4 to 8 follow the same pattern with syncEnabled, syncing, vpnEnabled,
                // parentalEnabled and dataSaverEnabled, each paired with its own job class as
                // named.
                boolean sync = !((SettingsUiState) this.uiState.getValue()).syncEnabled;
                SettingsViewModel settingsViewModel6 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel6), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsSyncCoroutine(null, settingsViewModel6, sync));
                return kotlin.Unit.INSTANCE;
            case 5:
                boolean syncing = !((SettingsUiState) this.uiState.getValue()).syncing;
                SettingsViewModel settingsViewModel7 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel7), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateBooleanSettingJob(null, settingsViewModel7, syncing));
                return kotlin.Unit.INSTANCE;
            case 6:
                boolean vpn = !((SettingsUiState) this.uiState.getValue()).vpnEnabled;
                SettingsViewModel settingsViewModel8 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetSyncEnabled(null, settingsViewModel8, vpn));
                return kotlin.Unit.INSTANCE;
            case 7:
                boolean parental = !((SettingsUiState) this.uiState.getValue()).parentalEnabled;
                SettingsViewModel settingsViewModel9 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel9), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAutoUpdateEnabled(null, settingsViewModel9, parental));
                return kotlin.Unit.INSTANCE;
            default:
                boolean dataSaver = !((SettingsUiState) this.uiState.getValue()).dataSaverEnabled;
                SettingsViewModel settingsViewModel10 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel10), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAutoRefreshEnabled(null, settingsViewModel10, dataSaver));
                return kotlin.Unit.INSTANCE;
        }
    }
}
