/*
 * Builds the update prompt's state by merging the stored release details, the installer's download
 * progress, a local dismissed flag and an error message into one StateFlow. On creation it runs
 * one update check. updateNow, installNow and later all act on the offer held in that StateFlow.
 * The offer is null when the version name or code is missing, or when the code equals the
 * dismissed one.
 */
package com.bririro.app.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.ContentSettingsRepository
import app.update.AppUpdateDownloadState
import app.update.GitHubReleaseInfo
import app.update.UpdateOffer
import app.update.checkForUpdate
import app.update.downloadUpdate
import com.bririro.domain.model.Result
import app.update.AppUpdatePromptState
import app.update.AppUpdater
import javax.inject.Inject

@HiltViewModel
class AppUpdatePromptViewModel @Inject constructor(
    private val preferences: ContentSettingsRepository,
    val installer: AppUpdater
) : ViewModel() {

    /**
     * Set by later() so the prompt hides at once, before the dismissed code has been saved.
     */
    private val dismissed = MutableStateFlow(false)
    /**
     * Cleared by updateNow before a download starts, and set by installNow when install returns an
     * error.
     */
    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * The five settings flows are merged in an inner combine, then joined with three more flows.
     * For example, versionCode 21 with dismissedVersionCode 21 yields a null offer, while 22
     * yields one. The download URL goes in once with a missing value turned into an empty string
     * and once as it is. WhileSubscribed(5_000) keeps the upstream running for 5 s after the last
     * collector leaves, and value returns initialValue until the first collection.
     */
    val uiState: StateFlow<AppUpdatePromptState> = combine(
        combine(
            preferences.latestVersionName,
            preferences.latestVersionCode,
            preferences.availableDownloadUrl,
            preferences.availableReleaseNotes,
            preferences.dismissedVersionCode
        ) { versionName, versionCode, downloadUrl, releaseNotes, dismissedVersionCode ->
            if (versionName == null || versionCode == null || versionCode == dismissedVersionCode) null
            else UpdateOffer(versionName, versionCode, releaseNotes.orEmpty(),
                GitHubReleaseInfo(versionName, versionCode, downloadUrl.orEmpty(), downloadUrl, releaseNotes.orEmpty(), null))
        },
        installer.downloadState,
        dismissed,
        errorMessage
    ) { update, download, isDismissed, error ->
        AppUpdatePromptState(update, download, isDismissed, error)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = AppUpdatePromptState(null, AppUpdateDownloadState(), false, null)
    )

    /**
     * Runs once per instance, and viewModelScope cancels it when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch { checkForUpdate(this@AppUpdatePromptViewModel) }
    }

    /** Starts the download of the offered update; the installer opens by itself when it is done. */
    fun updateNow() {
        // Reads the value held by stateIn, so updateNow returns early when there is no offer, when
        // the version was dismissed, or before anything has collected uiState.
        val offer = uiState.value.offer ?: return
        errorMessage.value = null
        // This two-argument call resolves to the top-level downloadUpdate, not to the one-argument
        // member below.
        viewModelScope.launch { downloadUpdate(this@AppUpdatePromptViewModel, offer) }
    }

    /** Opens the installer for the downloaded update. */
    fun installNow() {
        viewModelScope.launch {
            val result = installer.install()
            // Only an error result changes state; a success leaves errorMessage as it was.
            if (result is Result.Error) errorMessage.value = result.message
        }
    }

    /** Hides the prompt and does not offer this version again. */
    fun later() {
        // The offer is captured before saving, because the saved code turns the offer to null once
        // the settings flow emits again.
        val offer = uiState.value.offer
        dismissed.value = true
        // After the save, the combine check hides this versionCode on later starts too, but a
        // higher code is offered again.
        if (offer != null) viewModelScope.launch { preferences.saveDismissedVersionCode(offer.versionCode) }
    }

    // The names the compiled callbacks (ViewModelCallbackRef) call: the prompt's hidden flag,
    // the update check, the message cleared before a download, and the download itself.
    internal val showing get() = dismissed
    internal suspend fun checkForUpdates() = checkForUpdate(this)
    internal val pendingUpdate get() = errorMessage
    /**
     * The two-argument call reaches the top-level function, so this member does not call itself.
     */
    internal suspend fun downloadUpdate(offer: UpdateOffer) = downloadUpdate(this, offer)
}
