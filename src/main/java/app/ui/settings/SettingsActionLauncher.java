package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import k8.a_2;

import sync.FilterFactory;

import app.update.DownloadStatus;

/**
 * Runs settings actions in the view model's scope, keyed by kind. Kinds 2 and up read a flag from
 * the current UI state and launch a job with its negation, so each call toggles that setting.
 */
public final class SettingsActionLauncher implements a_2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final k0.p1_2 uiState;

    public SettingsActionLauncher(SettingsViewModel settingsViewModel, k0.p1_2 state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsUiState settingsUiState = (SettingsUiState) this.uiState.getValue();
                // Once remoteUpdateChecked is set, repeated taps do not start another update
                // check.
                if (!settingsUiState.remoteUpdateChecked) {
                    SettingsViewModel settingsViewModel = this.viewModel;
                    k2.a_2 scope = androidx.lifecycle.S_2.g(settingsViewModel);
                    settingsViewModel.contentSession.checkForUpdate(scope, true, new FilterFactory(2, settingsViewModel, SettingsViewModel.class, "isRemoteVersionNewer", "isRemoteVersionNewer(Ljava/lang/Integer;Ljava/lang/String;)Z", 0, 15), false);
                }
                return V7.F_2.a;
            case 1:
                AppUpdateUiModel appUpdate = ((SettingsUiState) this.uiState.getValue()).appUpdate;
                // While a download is in progress the tap does nothing. Otherwise it installs an
                // update that is already downloaded, or else starts the download.
                if (appUpdate.downloadStatus != DownloadStatus.Downloading) {
                    if (GuideComposables.isUpdateDownloaded(appUpdate)) {
                        SettingsViewModel settingsViewModel2 = this.viewModel;
                        k2.a_2 scope2 = androidx.lifecycle.S_2.g(settingsViewModel2);
                        ContentSession contentSession = settingsViewModel2.contentSession;
                        v8.z_2.y(scope2, null, null, new InstallUpdateJob(contentSession, null), 3);
                    } else {
                        SettingsViewModel settingsViewModel3 = this.viewModel;
                        k2.a_2 scope3 = androidx.lifecycle.S_2.g(settingsViewModel3);
                        settingsViewModel3.contentSession.startDownload(scope3);
                    }
                }
                return V7.F_2.a;
            case 2:
                // The flag is read when invoked, so a tap made before the state updates toggles
                // from the old value.
                boolean autoUpdate = !((SettingsUiState) this.uiState.getValue()).autoUpdateEnabled;
                SettingsViewModel settingsViewModel4 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel4), null, null, new ApplySettingBooleanCoroutine(null, settingsViewModel4, autoUpdate), 3);
                return V7.F_2.a;
            case 3:
                boolean autoRefresh = !((SettingsUiState) this.uiState.getValue()).autoRefreshEnabled;
                SettingsViewModel settingsViewModel5 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel5), null, null, new SettingsBooleanJob(null, settingsViewModel5, autoRefresh), 3);
                return V7.F_2.a;
            case 4:
                boolean sync = !((SettingsUiState) this.uiState.getValue()).syncEnabled;
                SettingsViewModel settingsViewModel6 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel6), null, null, new SettingsSyncCoroutine(null, settingsViewModel6, sync), 3);
                return V7.F_2.a;
            case 5:
                boolean syncing = !((SettingsUiState) this.uiState.getValue()).syncing;
                SettingsViewModel settingsViewModel7 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel7), null, null, new UpdateBooleanSettingJob(null, settingsViewModel7, syncing), 3);
                return V7.F_2.a;
            case 6:
                boolean vpn = !((SettingsUiState) this.uiState.getValue()).vpnEnabled;
                SettingsViewModel settingsViewModel8 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel8), null, null, new SetSyncEnabled(null, settingsViewModel8, vpn), 3);
                return V7.F_2.a;
            case 7:
                boolean parental = !((SettingsUiState) this.uiState.getValue()).parentalEnabled;
                SettingsViewModel settingsViewModel9 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel9), null, null, new SetAutoUpdateEnabled(null, settingsViewModel9, parental), 3);
                return V7.F_2.a;
            default:
                boolean dataSaver = !((SettingsUiState) this.uiState.getValue()).dataSaverEnabled;
                SettingsViewModel settingsViewModel10 = this.viewModel;
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel10), null, null, new SetAutoRefreshEnabled(null, settingsViewModel10, dataSaver), 3);
                return V7.F_2.a;
        }
    }
}
