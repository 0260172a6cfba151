package com.bririro.app.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.settings.ContentSettingsRepository
import app.update.AppUpdateDownloadState
import updater.AppUpdateInfo
import app.update.AppUpdatePromptState
import app.update.AppUpdater
import javax.inject.Inject

@HiltViewModel
class AppUpdatePromptViewModel @Inject constructor(
    preferences: ContentSettingsRepository,
    private val installer: AppUpdater
) : ViewModel() {

    private val showing = MutableStateFlow(false)
    private val pendingUpdate = MutableStateFlow<Any?>(null)

    /**
     * The five preference flows are merged first because combine with a lambda of typed parameters
     * accepts at most five sources.
     */
    val uiState: StateFlow<AppUpdatePromptState> = combine(
        combine(
            preferences.availableVersionName,
            preferences.availableVersionCode,
            preferences.availableDownloadUrl,
            preferences.availableReleaseNotes,
            preferences.dismissedVersionCode
        ) { versionName, versionCode, downloadUrl, releaseNotes, dismissedVersionCode ->
            if (versionName == null || versionCode == dismissedVersionCode) null
            else AppUpdateInfo(versionName, versionCode, downloadUrl, releaseNotes)
        },
        installer.stateAdapter,
        showing,
        pendingUpdate
    ) { update, download, isShowing, pending ->
        AppUpdatePromptState(update, download, isShowing, pending)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = AppUpdatePromptState(null, AppUpdateDownloadState(), false, null)
    )
}
