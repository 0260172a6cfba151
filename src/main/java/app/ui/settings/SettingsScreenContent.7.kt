/*
 * Draws the recording, app-update and device-information entries of a lazy settings list. It reads
 * a SettingsUiState snapshot through a State wrapper and routes taps either to SettingsViewModel
 * calls or to ActivityResultLauncher launches. The internal wrappers at the bottom take a plain
 * SettingsUiState, wrap it with rememberUpdatedState, and cast star-projected launchers and flags
 * to their concrete types before calling the private composables. Stop, pause, resume, cancel and
 * delete taps only set a Boolean flag to true, leaving what happens next to the code that reads
 * those flags. The update entry also reports each change of download status to the view model and
 * filters release notes before showing them.
 */
package app.ui.settings

import app.compose.focus.TvClickableSurface
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.RecordingStatus

// Recording, update and device rows of the settings screen, and flag readers.
fun unwrapFlagStateT(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

/**
 * Each of these readers returns the flag's current value. When one is called during composition,
 * reading MutableState.value makes the caller recompose after the flag changes.
 */
fun unwrapFlagStateU(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun unwrapFlagStateV(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun unwrapFlagStateW(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun unwrapFlagStateX(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun unwrapFlagStateY(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun unwrapFlagStateZ(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

/**
 * Both counts scan recordingItems on every recomposition, one for RECORDING items and one for
 * SCHEDULED items, so an empty list gives 0 and 0. The eleven arguments are positional, so their
 * order must stay in step with RecordingInfoCard's parameter list. Swapping two arguments of the
 * same type, such as the two counts, would still compile.
 */
@Composable
private fun LazyItemScope.composeRecordingInfoItem(state: androidx.compose.runtime.State<SettingsUiState>) {
    RecordingInfoCard(
        state.value.recordingStorage.displayName,
        state.value.recordingStorage.outputDirectory,
        state.value.recordingStorage.availableBytes,
        state.value.recordingStorage.isWritable,
        state.value.recordingItems.count { it.status == RecordingStatus.RECORDING },
        state.value.recordingItems.count { it.status == RecordingStatus.SCHEDULED },
        state.value.recordingStorage.fileNamePattern,
        state.value.recordingStorage.retentionDays,
        state.value.recordingStorage.maxSimultaneousRecordings,
        state.value.recordingNotice,
        state.value.recordingWarning
    )
}

/**
 * Three actions call the view model at once: record now, clear failed, and schedule for the
 * selected channel. The five others only set their dialog flag to true, and setting it again
 * leaves it true. The picker launch passes the MPEG transport stream MIME type as the launcher's
 * String input.
 */
@Composable
private fun LazyItemScope.composeRecordingActionsItem(
    viewModel: SettingsViewModel,
    recordNowLauncher: ActivityResultLauncher<String>,
    showRecordingStopDialog: MutableState<Boolean>,
    showRecordingPauseDialog: MutableState<Boolean>,
    showRecordingResumeDialog: MutableState<Boolean>,
    showRecordingCancelDialog: MutableState<Boolean>,
    showRecordingDeleteDialog: MutableState<Boolean>,
    state: androidx.compose.runtime.State<SettingsUiState>
) {
    RecordingActionsCard(
        schedulingEnabled = state.value.recordingSchedulingEnabled,
        onRecordNow = { viewModel.startManualRecordingNow() },
        onStartPicker = {
            recordNowLauncher.launch("video/mp2t")
        },
        onClearFailed = { viewModel.clearFailedRecordings() },
        onStopCurrent = { showRecordingStopDialog.value = true },
        onPauseCurrent = { showRecordingPauseDialog.value = true },
        onResumeCurrent = { showRecordingResumeDialog.value = true },
        onCancelScheduled = { showRecordingCancelDialog.value = true },
        onDeleteCompleted = { showRecordingDeleteDialog.value = true },
        onScheduleNext = { viewModel.scheduleRecordingForSelectedChannel() }
    )
}

@Composable
private fun LazyItemScope.composeRecordingButtonsItem(
    recordingStartLauncher: ActivityResultLauncher<Unit>,
    recordingStopLauncher: ActivityResultLauncher<Unit>
) {
    // weight(1f) on both surfaces splits the row evenly after the 12 dp gap, so the two buttons
    // keep the same width whatever the length of their labels.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A focusedScale of 1f stops the surface from growing on focus. Focus is shown only by
        // raising the tint from 0.12 to 0.28 alpha, in the primary color here and in the error
        // color for the stop button. Both launchers take Unit, so launch(Unit) carries no data.
        TvClickableSurface(
            onClick = {
                recordingStartLauncher.launch(Unit)
            },
            modifier = Modifier.weight(1f),
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.Medium)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = AppColors.Primary.copy(alpha = 0.12f),
                focusedContainerColor = AppColors.Primary.copy(alpha = 0.28f)
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
        ) {
            Text(
                text = stringResource(R.string.settings_recording_start),
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)
            )
        }
        TvClickableSurface(
            onClick = {
                recordingStopLauncher.launch(Unit)
            },
            modifier = Modifier.weight(1f),
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.Medium)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = AppColors.Error.copy(alpha = 0.12f),
                focusedContainerColor = AppColors.Error.copy(alpha = 0.28f)
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
        ) {
            Text(
                text = stringResource(R.string.settings_recording_stop),
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)
            )
        }
    }
}

@Composable
private fun LazyItemScope.composeAppUpdateItem(
    viewModel: SettingsViewModel,
    context: Context,
    state: androidx.compose.runtime.State<SettingsUiState>
) {
    val downloadStatus = state.value.appUpdate.downloadStatus
    // LaunchedEffect restarts whenever downloadStatus differs from its previous key. The view
    // model therefore hears of the first value when the item enters composition, then of each
    // distinct change. Recompositions with the same status do not call it again, and leaving
    // composition cancels a running effect.
    LaunchedEffect(downloadStatus) {
        viewModel.onAppUpdateDownloadStatusChanged(downloadStatus)
    }

    SettingsSectionHeader(
        title = stringResource(R.string.settings_app_updates_title),
        supportingText = stringResource(R.string.settings_app_updates_description)
    )
    SettingsRow(
        title = stringResource(R.string.settings_app_version_label),
        value = "DuckTV 1.0.40 (10040)"
    )
    SwitchSettingsRow(
        title = stringResource(R.string.settings_app_update_auto_check_label),
        subtitle = stringResource(if (state.value.autoCheckAppUpdates) R.string.enabled else R.string.disabled),
        checked = state.value.autoCheckAppUpdates,
        onCheckedChange = viewModel::setAutoCheckAppUpdates
    )
    // The auto-download switch is drawn only while auto-check is on. Turning auto-check off hides
    // the switch, but this code does not change the auto-download value.
    if (state.value.autoCheckAppUpdates) {
        SwitchSettingsRow(
            title = stringResource(R.string.settings_app_update_auto_download_label),
            subtitle = stringResource(if (state.value.autoDownloadAppUpdates) R.string.enabled else R.string.disabled),
            checked = state.value.autoDownloadAppUpdates,
            onCheckedChange = viewModel::setAutoDownloadAppUpdates
        )
    }
    // The value joins the name with the code when one is present. Name "2.1" with code 21 shows
    // "2.1 (21)", and name "2.1" alone shows "2.1". A null name shows the unknown string even when
    // a code is set.
    SettingsRow(
        title = stringResource(R.string.settings_installed_updates_label),
        value = state.value.appUpdate.latestVersionName?.let { version ->
            buildString {
                append(version)
                state.value.appUpdate.latestVersionCode?.let { code -> append(" (").append(code).append(")") }
            }
        } ?: context.getString(R.string.settings_app_update_unknown)
    )
    // The branches are tried in order, so an error outranks everything: an errorMessage set while
    // Downloading shows the error status. Next come downloading, a ready download, no known
    // version, and an available update, and anything left counts as current. Because this test is
    // != null, an empty error string still shows the error status while the error row below stays
    // hidden.
    SettingsRow(
        title = stringResource(R.string.settings_update_status_label),
        value = when {
            state.value.appUpdate.errorMessage != null -> context.getString(R.string.settings_update_status_error)
            state.value.appUpdate.downloadStatus == app.update.DownloadStatus.Downloading -> context.getString(R.string.settings_update_status_downloading)
            isDownloadedUpdateReady(state.value.appUpdate) -> context.getString(R.string.settings_update_status_downloaded)
            state.value.appUpdate.latestVersionName == null -> context.getString(R.string.settings_app_update_unknown)
            state.value.appUpdate.isUpdateAvailable -> context.getString(R.string.settings_update_status_available)
            else -> context.getString(R.string.settings_update_status_current)
        }
    )
    // A null or non-positive lastCheckedAt shows the unknown string. A positive value is taken as
    // epoch milliseconds and formatted in the default locale and time zone, with a medium date and
    // a short time.
    SettingsRow(
        title = stringResource(R.string.settings_last_checked_label),
        value = state.value.appUpdate.lastCheckedAt?.takeIf { it > 0L }?.let { timestamp ->
            java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.MEDIUM,
                java.text.DateFormat.SHORT
            ).format(java.util.Date(timestamp))
        } ?: context.getString(R.string.settings_app_update_unknown)
    )
    // The subtitle shows the loading text while isCheckingForAppUpdate is true, and each tap
    // passes force = true.
    ClickableSettingsRow(
        title = stringResource(R.string.settings_check_for_updates),
        subtitle = stringResource(
            if (state.value.isCheckingForAppUpdate) R.string.loading else R.string.settings_check_for_updates_summary
        ),
        onClick = { viewModel.checkForAppUpdates(force = true) }
    )
    // && binds tighter than ||, so the row shows in three cases: Downloading, Completed with a
    // ready file, or an available update with a non-blank downloadUrl. For example, Completed but
    // not ready, with isUpdateAvailable false, hides the row.
    if (
        state.value.appUpdate.downloadStatus == app.update.DownloadStatus.Downloading ||
        state.value.appUpdate.downloadStatus == app.update.DownloadStatus.Completed &&
        isDownloadedUpdateReady(state.value.appUpdate) ||
        state.value.appUpdate.isUpdateAvailable &&
        !state.value.appUpdate.downloadUrl.isNullOrBlank()
    ) {
        // The subtitle follows the same cases. It shows the downloading text while Downloading and
        // the downloaded text only for a ready Completed file. Every other case shows the download
        // summary.
        ClickableSettingsRow(
            title = stringResource(R.string.settings_app_update_download_label),
            subtitle = when (state.value.appUpdate.downloadStatus) {
                app.update.DownloadStatus.Downloading -> context.getString(R.string.settings_app_update_downloading)
                app.update.DownloadStatus.Completed -> if (isDownloadedUpdateReady(state.value.appUpdate)) {
                    context.getString(R.string.settings_app_update_downloaded)
                } else {
                    context.getString(R.string.settings_app_update_download_summary)
                }
                else -> context.getString(R.string.settings_app_update_download_summary)
            },
            onClick = {
                if (state.value.appUpdate.downloadStatus == app.update.DownloadStatus.Completed &&
                    isDownloadedUpdateReady(state.value.appUpdate)
                ) {
                    // The click reads state at tap time, not at draw time. Only a Completed and
                    // ready download is installed; every other case, including a tap during
                    // Downloading, calls downloadAppUpdate.
                    viewModel.installDownloadedAppUpdate()
                } else {
                    viewModel.downloadAppUpdate()
                }
            }
        )
    }
    // Release notes without blank, link and metadata lines.
    val updateReleaseNotes = run {
        val raw = state.value.appUpdate.releaseNotes
        // Null or blank notes give an empty string, which keeps the notes row out.
        if (raw.isNullOrBlank()) {
            ""
        } else {
            // CRLF is turned into LF before the split, so no line keeps a carriage return. Each
            // line is then trimmed, blank lines are dropped, and the rest are joined with single
            // newlines. For example, "Fixes\r\n\r\nversionCode: 5\n  - faster  " becomes "Fixes\n-
            // faster".
            raw.replace("\r\n", "\n")
                .split('\n')
                .asSequence()
                .map { line -> line.trim() }
                .filter { line -> line.isNotBlank() }
                .filterNot { line ->
                    val normalized = line.lowercase()
                    // Matching uses the lowercased line and only its start, so "URL: x" and
                    // "VersionName 2" are dropped. Any line beginning with "signature" is dropped
                    // whatever follows, while a link in the middle of a line is kept.
                    normalized.startsWith("http://") ||
                        normalized.startsWith("https://") ||
                        normalized.startsWith("url:") ||
                        normalized.startsWith("url ") ||
                        normalized.startsWith("signature") ||
                        normalized.startsWith("versioncode") ||
                        normalized.startsWith("versionname") ||
                        normalized.startsWith("publishedat")
                }
                .joinToString(separator = "\n")
                .trim()
        }
    }
    if (updateReleaseNotes.isNotBlank()) {
        UpdateReleaseNotesRow(notes = updateReleaseNotes)
    }
    // The error row needs a non-blank message. orEmpty only satisfies the non-null String type,
    // since the check above already ruled out null.
    if (!state.value.appUpdate.errorMessage.isNullOrBlank()) {
        SettingsRow(
            title = stringResource(R.string.settings_app_update_error_label),
            value = state.value.appUpdate.errorMessage.orEmpty()
        )
    }
}

@Composable
private fun LazyItemScope.composeDeviceInfoRows(deviceName: String) {
    // The first row's value is a fixed string resource; only the device name comes from the
    // caller.
    SettingsRow(
        title = stringResource(R.string.settings_device_info_label),
        value = stringResource(R.string.settings_device_info_android_tv)
    )
    SettingsRow(
        title = stringResource(R.string.settings_device_name_label),
        value = deviceName
    )
}

// settingsR2: SettingsListContent's names for this file's items: its section 4 draws composeRecordingInfoItem then
// composeRecordingActionsItem, its section 5 composeRecordingButtonsItem, its section 7 composeAppUpdateItem then
// composeDeviceInfoRows (the same arguments in the same order as .8's forwarders 462, 481, 487, 495 and 496 take
// them). SettingsListContent hands the state's value and its dialog flags and launchers without their types.
@Composable
internal fun LazyItemScope.DocumentHeader(uiState: SettingsUiState) =
    composeRecordingInfoItem(androidx.compose.runtime.rememberUpdatedState(uiState))

/**
 * Generic types are erased at runtime, so these casts do not catch a wrong launcher or flag type
 * here; it fails only where the value is later used. Callers must pass the String-input launcher,
 * then the flags in stop, pause, resume, cancel, delete order, because position decides which
 * dialog a tap raises. rememberUpdatedState turns the plain uiState into a State that takes the
 * newest value on each recomposition.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.DocumentSection(
    viewModel: SettingsViewModel,
    launcher: ActivityResultLauncher<*>,
    state1: MutableState<*>,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>,
    state5: MutableState<*>,
    uiState: SettingsUiState,
) = composeRecordingActionsItem(
    viewModel, launcher as ActivityResultLauncher<String>, state1 as MutableState<Boolean>, state2 as MutableState<Boolean>,
    state3 as MutableState<Boolean>, state4 as MutableState<Boolean>, state5 as MutableState<Boolean>,
    androidx.compose.runtime.rememberUpdatedState(uiState),
)

/**
 * The first launcher drives the start button and the second drives the stop button, so swapping
 * them swaps the actions. Both must take Unit as input.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.TransferSection(firstLauncher: ActivityResultLauncher<*>, secondLauncher: ActivityResultLauncher<*>) =
    composeRecordingButtonsItem(firstLauncher as ActivityResultLauncher<Unit>, secondLauncher as ActivityResultLauncher<Unit>)

/**
 * Wraps uiState in an updated State the same way, which is what the update item's click lambdas
 * read at tap time.
 */
@Composable
internal fun LazyItemScope.InfoSection(viewModel: SettingsViewModel, context: Context, uiState: SettingsUiState) =
    composeAppUpdateItem(viewModel, context, androidx.compose.runtime.rememberUpdatedState(uiState))

/**
 * The text becomes the value of the device name row.
 */
@Composable
internal fun LazyItemScope.InfoFooter(text: String) = composeDeviceInfoRows(text)
