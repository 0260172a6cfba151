/*
 * Routes a single untyped argument to one of many settings actions according to kind, casting it
 * to the type that action expects. Purchase-plan flags and license state are written straight into
 * backupDelegate.uiState on the calling thread. Combined-profile activation, recording commands,
 * preference toggles and backup import or export are handed to task objects launched in
 * viewModelScope. Values each task needs are read from the view model before launch, so the
 * coroutine works with what was current when invoke ran. An argument of the wrong type throws at
 * its cast before anything changes.
 */
package app.ui.settings

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.RecordingItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase.LicenseState

class SettingsActionDispatcher(
    val viewModel: SettingsViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kinds 0 through 25 each have a branch; any other value, negative or above 25, falls to the
     * else branch and is treated as a recording stop.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // The Long is the combined profile's id; combinedProfiles is read now and captured by
            // the launched task.
            0 -> {
                val combinedId = p1 as Long
                val combinedProfiles = viewModel.combinedProfiles
                viewModel.viewModelScope.launch {
                    ActivateCombinedProfileTask(combinedProfiles, combinedId).run()
                }
            }
            // Runs synchronously: update retries its lambda until the compare-and-set succeeds, so
            // the copy must stay free of side effects. Only licenseState inside purchasePlan
            // changes, and every other field is copied across.
            1 -> {
                val licenseState = p1 as LicenseState
                // Because the state is replaced rather than edited in place, observers of uiState
                // see one new value per call.
                viewModel.backupDelegate.uiState.update {
                    it.copy(
                        purchasePlan = it.purchasePlan.copy(
                            licenseState = licenseState,
                        ),
                    )
                }
            }
            // Kinds 2 to 7 follow one pattern, each setting a single Boolean field of
            // purchasePlan; for example, kind 4 with true sets enablePreviewHover and leaves the
            // other five flags as they were.
            2 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(enableAllListingRanking = enabled))
                }
            }
            3 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(hideMoviesWithNoPoster = enabled))
                }
            }
            4 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(enablePreviewHover = enabled))
                }
            }
            5 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(enableTrailerCarousel = enabled))
                }
            }
            6 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(enableClickAccelerator = enabled))
                }
            }
            7 -> {
                val enabled = p1 as Boolean
                viewModel.backupDelegate.uiState.update {
                    it.copy(purchasePlan = it.purchasePlan.copy(enableManualThemes = enabled))
                }
            }
            // Kinds 8 to 11 and the else branch all take a RecordingItem and differ only in which
            // task receives its id and the recording delegate.
            8 -> {
                val recording = p1 as RecordingItem
                val recId = recording.id
                val recordingDelegate = viewModel.recordingDelegate
                viewModel.viewModelScope.launch {
                    CancelRecordingTask(recordingDelegate, recId).run()
                }
            }
            9 -> {
                val recording = p1 as RecordingItem
                val recId = recording.id
                val recordingDelegate = viewModel.recordingDelegate
                viewModel.viewModelScope.launch {
                    DeleteRecordingTask(recordingDelegate, recId).run()
                }
            }
            10 -> {
                val recording = p1 as RecordingItem
                val recId = recording.id
                val recordingDelegate = viewModel.recordingDelegate
                viewModel.viewModelScope.launch {
                    RetryRecordingTask(recordingDelegate, recId).run()
                }
            }
            11 -> {
                val recording = p1 as RecordingItem
                val recId = recording.id
                val recordingDelegate = viewModel.recordingDelegate
                viewModel.viewModelScope.launch {
                    ResumeRecordingTask(recordingDelegate, recId).run()
                }
            }
            // For kinds 12 to 14 the argument is only type-checked; its value is not passed on,
            // and the launched coroutine receives just the view model.
            12 -> {
                p1 as Boolean
                viewModel.viewModelScope.launch {
                    EpgSourceToggleCoroutine(viewModel).run()
                }
            }
            13 -> {
                p1 as Boolean
                viewModel.viewModelScope.launch {
                    XtreamDecodingNotice(viewModel).run()
                }
            }
            14 -> {
                p1 as Boolean
                viewModel.viewModelScope.launch {
                    CatchUpToggleCoroutine(viewModel).run()
                }
            }
            // From kind 15 through 23, the received Boolean is passed on to the coroutine together
            // with the view model.
            15 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    AutoPlayCoroutine(viewModel, enabled).run()
                }
            }
            16 -> {
                val areEnabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    NotificationsCoroutine(viewModel, areEnabled).run()
                }
            }
            17 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    SubtitlesCoroutine(viewModel, enabled).run()
                }
            }
            18 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    HardwareDecodingCoroutine(viewModel, enabled).run()
                }
            }
            19 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    ParentalLockCoroutine(viewModel, enabled).run()
                }
            }
            20 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    ChannelNumbersCoroutine(viewModel, enabled).run()
                }
            }
            21 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    ResumePlaybackCoroutine(viewModel, enabled).run()
                }
            }
            22 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    PictureInPictureCoroutine(viewModel, enabled).run()
                }
            }
            23 -> {
                val enabled = p1 as Boolean
                viewModel.viewModelScope.launch {
                    StartupChannelCoroutine(viewModel, enabled).run()
                }
            }
            // A null Uri launches nothing; otherwise the Uri is turned into a String before
            // launch, and the export task gets that string with the backup delegate.
            24 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    val uriString = uri.toString()
                    val backupDelegate = viewModel.backupDelegate
                    viewModel.viewModelScope.launch {
                        ExportBackupTask(backupDelegate, uriString).run()
                    }
                }
            }
            25 -> {
                // Same null rule as kind 24, but the string goes to the import task.
                val uri = p1 as Uri?
                if (uri != null) {
                    val uriString = uri.toString()
                    val backupDelegate = viewModel.backupDelegate
                    viewModel.viewModelScope.launch {
                        ImportBackupTask(backupDelegate, uriString).run()
                    }
                }
            }
            else -> {
                // Any kind not matched above ends here, so an argument that is not a RecordingItem
                // throws instead of being ignored.
                val recording = p1 as RecordingItem
                val recId = recording.id
                val recordingDelegate = viewModel.recordingDelegate
                viewModel.viewModelScope.launch {
                    StopRecordingTask(recordingDelegate, recId).run()
                }
            }
        }
    }
}
