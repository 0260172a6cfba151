/*
 * Builds the settings screen by turning the view model's UI state into display strings and owning
 * the open or closed flag of every settings dialog. Data flows from viewModel.uiState through
 * remember-cached label helpers into SettingsScreenBody, which also receives the dialog flag state
 * objects so its rows can open dialogs. SettingsScreenDialogs gets each flag's current value plus
 * a setter lambda, so both children share one set of flags held in this composable. A few effects
 * run alongside the layout: a snackbar fed by userMessage, clearing the recording selection when
 * the list empties, and focus requests. Results from the three file pickers go straight to
 * view-model callbacks.
 */
package app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.platform.readInstallInfo
import app.fantasy.ui.LiveVideoBackground
import app.ui.components.AppNavigationStyle
import app.ui.components.AppScreenScaffold
import app.ui.components.LocalNavigationMenuExpanded
import app.ui.theme.AppSpacing
import app.util.dateFormatFor
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * onOpenPlayer, onOpenSettings and onBack are only forwarded to SettingsScreenBody. currentRoute
 * is passed to the scaffold and is also a key of the focus effect below, so a route change
 * requests focus again.
 */
@Composable
fun SettingsScreen(
    onNavigate: (String) -> Unit,
    onBack: () -> Unit = {},
    onOpenPlayer: (Long) -> Unit = {},
    onOpenSettings: (Long) -> Unit = {},
    currentRoute: String,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED. Each
    // remember block below reads state.value inside its calculation and lists the field it uses as
    // a key, so a label is recomputed only when that field changes.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // One requester is shared with SettingsScreenBody, which must attach it to a focusable node.
    // The LaunchedEffect further down then calls requestFocus on it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Back is handled here only while the navigation menu is collapsed
    BackHandler(enabled = !LocalNavigationMenuExpanded.current.value) {
        // While this handler is enabled, back moves focus one step to the left instead of calling
        // onBack.
        focusManager.moveFocus(FocusDirection.Left)
    }
    // Remembered so queued and visible snackbars survive recomposition. The userMessage effect
    // posts to it, and the SnackbarHost at the bottom of the Box shows what it holds.
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope belongs to this composition and is handed to SettingsScreenDialogs, so any
    // coroutine launched there is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val activity = findMainActivity(context)
    // Keyed on the package name, so the install info is read once and not on every recomposition.
    // Its source feeds the label just below, which reaches the body as installSourceText.
    val installInfo = remember(context.packageName) { readInstallInfo(context) }
    val installSourceText = remember(installInfo.source, context) {
        installSourceLabel(installInfo.source, context)
    }
    // The stored language goes to textOrFallback together with a fallback string resource. Context
    // is a key as well, so the text is rebuilt whenever a new context instance arrives.
    val audioLanguageText = remember(state.value.preferredAudioLanguage, context) {
        textOrFallback(state.value.preferredAudioLanguage, context.getString(2131756584))
    }
    val timeFormatText = remember(state.value.timeFormat, context) {
        timeFormatLabel(state.value.timeFormat, context)
    }
    // Keyed only on timeFormat because it needs no context. It is also a key of backupTimeText, so
    // switching the time format re-renders the backup timestamp.
    val dateFormat = remember(state.value.timeFormat) { dateFormatFor(state.value.timeFormat) }
    val subtitleLanguageText = remember(state.value.preferredSubtitleLanguage, context) {
        textOrFallback(state.value.preferredSubtitleLanguage, context.getString(2131756156))
    }
    // Speed and buffer labels are built without a context, so they are keyed only on their own
    // values.
    val playbackSpeedText = remember(state.value.playbackSpeed) { playbackSpeedLabel(state.value.playbackSpeed) }
    val bufferText = remember(state.value.playerBufferSeconds) { bufferLabel(state.value.playerBufferSeconds) }
    val aspectRatioText = remember(state.value.defaultAspectRatio, context) {
        aspectRatioLabel(state.value.defaultAspectRatio, context)
    }
    val subtitleSizeText = remember(state.value.subtitleTextSize, context) {
        subtitleSizeLabel(state.value.subtitleTextSize, context)
    }
    val subtitleBackgroundText = remember(state.value.subtitleBackground, context) {
        subtitleBackgroundLabel(state.value.subtitleBackground, context)
    }
    // The four refresh labels share refreshIntervalLabel, which takes context first and the hour
    // count second, and each is cached on its own field.
    val epgRefreshText = remember(state.value.epgRefreshHours, context) {
        refreshIntervalLabel(context, state.value.epgRefreshHours)
    }
    val playlistRefreshText = remember(state.value.playlistRefreshHours, context) {
        refreshIntervalLabel(context, state.value.playlistRefreshHours)
    }
    val vodRefreshText = remember(state.value.vodRefreshHours, context) {
        refreshIntervalLabel(context, state.value.vodRefreshHours)
    }
    val seriesRefreshText = remember(state.value.seriesRefreshHours, context) {
        refreshIntervalLabel(context, state.value.seriesRefreshHours)
    }
    val uiScaleText = remember(state.value.uiScale, context) { uiScaleLabel(state.value.uiScale, context) }
    // The option list is rebuilt inside the remember block, so videoQualityOptions runs only when
    // the stored height or the context changes. optionLabel then picks the display text for the
    // stored value from that list.
    val videoQualityText = remember(state.value.maxVideoHeight, context) {
        optionLabel(state.value.maxVideoHeight, videoQualityOptions(context))
    }
    // Works like the video quality label, but looks the stored bitrate up in bitrateOptions.
    val bitrateText = remember(state.value.maxBitrate, context) {
        optionLabel(state.value.maxBitrate, bitrateOptions(context))
    }
    val audioDelayText = remember(state.value.audioDelayMs, context) {
        // The audio delay, the subtitle delay and the backup entry count all use the same fallback
        // string resource.
        numberOrFallback(state.value.audioDelayMs, context.getString(2131756413))
    }
    val subtitleDelayText = remember(state.value.subtitleDelayMs, context) {
        numberOrFallback(state.value.subtitleDelayMs, context.getString(2131756413))
    }
    val subtitleTimeout = remember(state.value.subtitleSearchTimeoutMs, context) {
        timeoutLabel(context, state.value.subtitleSearchTimeoutMs)
    }
    val subtitleCountdown = remember(state.value.subtitleAutoTriggerCountdownMs, context) {
        countdownLabel(context, state.value.subtitleAutoTriggerCountdownMs)
    }
    val seekForwardText = remember(state.value.seekForwardSeconds, context) {
        secondsLabel(context, state.value.seekForwardSeconds)
    }
    val seekBackwardText = remember(state.value.seekBackwardSeconds, context) {
        secondsLabel(context, state.value.seekBackwardSeconds)
    }
    // With no backup info, a fixed fallback string is shown instead of calling backupNameLabel.
    val backupNameText = remember(state.value.backupInfo) {
        val backupInfo = state.value.backupInfo
        if (backupInfo != null) backupNameLabel(backupInfo) else context.getString(2131756521)
    }
    // The timestamp depends on dateFormat, so a time-format change re-runs this block even when
    // backupInfo is unchanged.
    val backupTimeText = remember(state.value.backupInfo, context, dateFormat) {
        val backupInfo = state.value.backupInfo
        if (backupInfo != null) backupTimeLabel(backupInfo, context, dateFormat) else context.getString(2131756525)
    }
    // The safe call passes null as the entry count when no backup exists, which leaves the
    // fallback choice to numberOrFallback.
    val backupEntryCountText = remember(state.value.backupInfo, context) {
        numberOrFallback(state.value.backupInfo?.entryCount, context.getString(2131756413))
    }
    val decoderModeText = remember(state.value.decoderMode, context) {
        // The choice is made by ordinal position, not by enum constant, so reordering the
        // DecoderMode constants changes which string each mode shows. For example, ordinal 2 picks
        // the third resource, and any ordinal above 3 takes the else branch.
        when (state.value.decoderMode.ordinal) {
            0 -> context.getString(2131756297)
            1 -> context.getString(2131756294)
            2 -> context.getString(2131756300)
            3 -> context.getString(2131756291)
            else -> context.getString(2131756303)
        }
    }
    // The first category whose id matches wins. When nothing matches, including when the category
    // list is empty, the fallback string is used.
    val selectedCategoryName = remember(state.value.selectedCategoryId, state.value.categories, context) {
        state.value.categories
            .firstOrNull { it.id == state.value.selectedCategoryId }
            ?.name
            ?: context.getString(2131756278)
    }

    // Each flag is saved with rememberSaveable, so an open dialog stays open across configuration
    // changes and saved-state restore. SettingsScreenBody sets these flags to open dialogs, and
    // SettingsScreenDialogs closes them through the setter lambdas passed below.
    val showDeleteProviderDialog = rememberSaveable { mutableStateOf(false) }
    val showClearHistoryDialog = rememberSaveable { mutableStateOf(false) }
    val showAudioLanguageDialog = rememberSaveable { mutableStateOf(false) }
    val showTimeFormatDialog = rememberSaveable { mutableStateOf(false) }
    val showBackupDialog = rememberSaveable { mutableStateOf(false) }
    val showRestoreDialog = rememberSaveable { mutableStateOf(false) }
    val showClearFavoritesDialog = rememberSaveable { mutableStateOf(false) }
    val showClearCacheDialog = rememberSaveable { mutableStateOf(false) }
    val showResetSettingsDialog = rememberSaveable { mutableStateOf(false) }
    val showParentalControlsDialog = rememberSaveable { mutableStateOf(false) }
    val showChangePinDialog = rememberSaveable { mutableStateOf(false) }
    val showDefaultCategoryDialog = rememberSaveable { mutableStateOf(false) }
    val showPlaybackSpeedDialog = rememberSaveable { mutableStateOf(false) }
    val showBufferDialog = rememberSaveable { mutableStateOf(false) }
    val showAspectRatioDialog = rememberSaveable { mutableStateOf(false) }
    val showSubtitleSizeDialog = rememberSaveable { mutableStateOf(false) }
    val showSubtitleBackgroundDialog = rememberSaveable { mutableStateOf(false) }
    val showSubtitleTimeoutDialog = rememberSaveable { mutableStateOf(false) }
    val showSubtitleCountdownDialog = rememberSaveable { mutableStateOf(false) }
    val showSeekForwardDialog = rememberSaveable { mutableStateOf(false) }
    val showSeekBackwardDialog = rememberSaveable { mutableStateOf(false) }
    val showEpgRefreshDialog = rememberSaveable { mutableStateOf(false) }
    val showPlaylistRefreshDialog = rememberSaveable { mutableStateOf(false) }
    val showVodRefreshDialog = rememberSaveable { mutableStateOf(false) }
    val showSeriesRefreshDialog = rememberSaveable { mutableStateOf(false) }
    val showLiveTvSortDialog = rememberSaveable { mutableStateOf(false) }
    val showSubtitleLanguageDialog = rememberSaveable { mutableStateOf(false) }
    val showUiScaleDialog = rememberSaveable { mutableStateOf(false) }
    val showVideoQualityDialog = rememberSaveable { mutableStateOf(false) }
    val showBitrateDialog = rememberSaveable { mutableStateOf(false) }
    val showAudioDelayDialog = rememberSaveable { mutableStateOf(false) }
    val showHiddenCategoriesDialog = rememberSaveable { mutableStateOf(false) }
    val showHiddenChannelsDialog = rememberSaveable { mutableStateOf(false) }
    val showLockedCategoriesDialog = rememberSaveable { mutableStateOf(false) }
    val showLockedChannelsDialog = rememberSaveable { mutableStateOf(false) }
    val showTimeShiftDialog = rememberSaveable { mutableStateOf(false) }
    // Provider ids for the hidden-categories and locked-categories dialogs, null until one is
    // chosen. The body receives both state objects; only the locked one also gets a setter lambda
    // in SettingsScreenDialogs.
    val hiddenCategoriesProviderId = rememberSaveable { mutableStateOf<Long?>(null) }
    val lockedCategoriesProviderId = rememberSaveable { mutableStateOf<Long?>(null) }
    // The set of categories the dialogs work on; it starts empty, and SettingsScreenDialogs
    // replaces it through its setter.
    val selectedCategoryIds = rememberSaveable { mutableStateOf(emptySet<SyncCategory>()) }
    val showSubtitleDelayDialog = rememberSaveable { mutableStateOf(false) }
    val showAboutDialog = rememberSaveable { mutableStateOf(false) }
    val showLicensesDialog = rememberSaveable { mutableStateOf(false) }
    val showDiagnosticsDialog = rememberSaveable { mutableStateOf(false) }
    val showUpdateDialog = rememberSaveable { mutableStateOf(false) }
    val showLogoutDialog = rememberSaveable { mutableStateOf(false) }
    // Controls whether the recording browser dialog at the end of the Box is shown.
    val showRecordingBrowser = rememberSaveable { mutableStateOf(false) }
    // An empty string means no recording is selected. The recordings effect resets it to that when
    // the list becomes empty.
    val selectedRecordingId = rememberSaveable { mutableStateOf("") }
    // Null and a typed string are different states here. The current value and a setter are both
    // passed to SettingsScreenDialogs.
    val pinInput = rememberSaveable { mutableStateOf<String?>(null) }
    // A key of the focus effect, so giving it a new value makes the screen request focus again.
    // Setting the same value twice does not re-run the effect.
    val pendingFocusIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    // Only SettingsScreenDialogs reads and writes this, through the value and setter passed to it.
    val backupFileName = rememberSaveable { mutableStateOf<String?>(null) }
    // Unlike its neighbours this uses plain remember, so a pending confirmation goes back to null
    // whenever the activity is recreated.
    val pendingConfirmation = remember { mutableStateOf<SettingsChangeLevel?>(null) }
    val pendingRestartDestination = rememberSaveable { mutableStateOf<Int?>(null) }

    // File pickers
    val saveBackupLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri -> viewModel.onFileSelected(uri) }
    // CreateDocument with a wildcard MIME type lets the user name a new file. On cancel the
    // contract returns a null uri, which is passed to onFileCreated unchanged.
    val saveFileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("*/*")
    ) { uri -> viewModel.onFileCreated(uri) }
    // GetContent returns null when the user cancels. The context is passed along with the uri so
    // the view model can resolve it.
    val pickContentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri -> viewModel.onContentPicked(context, uri) }

    // Keyed on the message itself. showSnackbar suspends until the snackbar is dismissed or times
    // out, and only then is the message cleared. If a different message arrives first, this effect
    // is cancelled and restarted, so onUserMessageShown is not called for the earlier message.
    // Setting an equal message again while one is still set does not re-run it.
    LaunchedEffect(state.value.userMessage) {
        state.value.userMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.onUserMessageShown()
        }
    }

    // Only an empty list clears the selection. A non-empty list keeps the selected id even if that
    // recording is no longer in it.
    LaunchedEffect(state.value.recordings) {
        if (state.value.recordings.isEmpty()) {
            selectedRecordingId.value = ""
        }
    }

    // Runs on first composition and again when either key changes, moving focus to the node that
    // holds focusRequester.
    LaunchedEffect(currentRoute, pendingFocusIndex.value) {
        focusRequester.requestFocus()
    }

    // Children are drawn in order: the video background first, then the scaffold, the snackbar
    // host, and finally the dialogs on top.
    Box(modifier = Modifier.fillMaxSize()) {
        LiveVideoBackground(Modifier.fillMaxSize())

        // The black background at 0.66 alpha lets the video show through. A blended pixel is about
        // 66% black and 34% video.
        AppScreenScaffold(
            currentRoute = currentRoute,
            onNavigate = { route -> onNavigate(route) },
            title = stringResource(2131756598),
            subtitle = stringResource(2131756412),
            navigationStyle = AppNavigationStyle.TopBar,
            showNavigation = true,
            compactHeader = false,
            background = SolidColor(Color.Black.copy(alpha = 0.66f))
        ) { innerPadding ->
            SettingsScreenBody(
                pendingFocusIndex, state, onBack, onOpenPlayer, onOpenSettings, viewModel,
                hiddenCategoriesProviderId, lockedCategoriesProviderId, selectedCategoryIds,
                showHiddenCategoriesDialog, showLockedCategoriesDialog, showTimeShiftDialog, showLockedChannelsDialog,
                subtitleTimeout, showSubtitleTimeoutDialog, subtitleCountdown, showSubtitleCountdownDialog,
                aspectRatioText, showAspectRatioDialog, subtitleSizeText, showSubtitleSizeDialog,
                subtitleBackgroundText, showSubtitleBackgroundDialog, playbackSpeedText, showPlaybackSpeedDialog,
                seekForwardText, showSeekForwardDialog, seekBackwardText, showSeekBackwardDialog,
                bufferText, showBufferDialog, epgRefreshText, showEpgRefreshDialog,
                playlistRefreshText, showPlaylistRefreshDialog, vodRefreshText, showVodRefreshDialog,
                seriesRefreshText, showSeriesRefreshDialog, subtitleLanguageText, showSubtitleLanguageDialog,
                uiScaleText, showUiScaleDialog, videoQualityText, showVideoQualityDialog,
                bitrateText, showBitrateDialog, audioDelayText, showAudioDelayDialog,
                subtitleDelayText, showSubtitleDelayDialog, backupNameText, backupTimeText, backupEntryCountText,
                showBackupDialog, context, showLiveTvSortDialog, showRestoreDialog, showClearFavoritesDialog,
                showClearCacheDialog, showResetSettingsDialog, showParentalControlsDialog, selectedCategoryName,
                showDefaultCategoryDialog, timeFormatText, showTimeFormatDialog, showChangePinDialog, pinInput,
                showAudioLanguageDialog, audioLanguageText, pendingRestartDestination, showDeleteProviderDialog,
                showClearHistoryDialog, showAboutDialog, pickContentLauncher, showLicensesDialog,
                showDiagnosticsDialog, showUpdateDialog, showLogoutDialog, showRecordingBrowser,
                saveBackupLauncher, saveFileLauncher, installSourceText, focusRequester, pendingConfirmation,
                innerPadding,
                onNavigate = onNavigate,
            )
        }

        // Placed after the scaffold so snackbars are drawn above the settings content, aligned to
        // the bottom centre with a large bottom margin.
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter).padding(bottom = AppSpacing.large)
        )

        // Playing a recording navigates to a route built from its id, so id 42 gives
        // "player?recordingId=42". Closing the browser only clears the flag and keeps
        // selectedRecordingId.
        if (showRecordingBrowser.value) {
            RecordingBrowserDialog(
                state.value.recordings,
                selectedRecordingId.value,
                { selectedRecordingId.value = it },
                { showRecordingBrowser.value = false },
                { recording -> onNavigate("player?recordingId=${recording.id}") },
                { viewModel.deleteRecording(it) },
                { viewModel.stopRecording(it) },
                { viewModel.cancelScheduledRecording(it) },
                { viewModel.retryRecording(it) },
                { viewModel.toggleRecordingProtection(it) },
                { recording, name -> viewModel.renameRecording(recording, name) }
            )
        }

        // Visibility comes entirely from view-model state rather than a local flag. Both
        // submitting and dismissing go through the view model, which also supplies the syncing,
        // progress and error text.
        if (state.value.alternateServerPrompt.visible) {
            AlternateServerCredentialsDialog(
                state.value.alternateServerPrompt.initialUsername,
                state.value.alternateServerPrompt.initialPassword,
                state.value.alternateServerPrompt.syncing,
                state.value.alternateServerPrompt.progressText,
                state.value.alternateServerPrompt.errorMessage,
                { username, password -> viewModel.submitAlternateServerCredentials(username, password) },
                { viewModel.dismissAlternateServerCredentials() }
            )
        }

        // Each flag is passed as its current value plus a setter lambda. Reading every .value here
        // subscribes SettingsScreen itself, so toggling any dialog recomposes the whole screen.
        // state.value is passed as a snapshot of the current UI state.
        SettingsScreenDialogs(
            state.value, viewModel, context, coroutineScope,
            showBackupDialog.value, { showBackupDialog.value = it },
            showRestoreDialog.value, { showRestoreDialog.value = it },
            showClearFavoritesDialog.value, { showClearFavoritesDialog.value = it },
            showClearCacheDialog.value, { showClearCacheDialog.value = it },
            showResetSettingsDialog.value, { showResetSettingsDialog.value = it },
            showParentalControlsDialog.value, { showParentalControlsDialog.value = it },
            showChangePinDialog.value, { showChangePinDialog.value = it },
            showDefaultCategoryDialog.value, { showDefaultCategoryDialog.value = it },
            showPlaybackSpeedDialog.value, { showPlaybackSpeedDialog.value = it },
            showBufferDialog.value, { showBufferDialog.value = it },
            showAspectRatioDialog.value, { showAspectRatioDialog.value = it },
            showSubtitleSizeDialog.value, { showSubtitleSizeDialog.value = it },
            showSubtitleBackgroundDialog.value, { showSubtitleBackgroundDialog.value = it },
            showSubtitleTimeoutDialog.value, { showSubtitleTimeoutDialog.value = it },
            showSubtitleCountdownDialog.value, { showSubtitleCountdownDialog.value = it },
            showSeekForwardDialog.value, { showSeekForwardDialog.value = it },
            showSeekBackwardDialog.value, { showSeekBackwardDialog.value = it },
            showEpgRefreshDialog.value, { showEpgRefreshDialog.value = it },
            showPlaylistRefreshDialog.value, { showPlaylistRefreshDialog.value = it },
            showVodRefreshDialog.value, { showVodRefreshDialog.value = it },
            showSeriesRefreshDialog.value, { showSeriesRefreshDialog.value = it },
            showLiveTvSortDialog.value, { showLiveTvSortDialog.value = it },
            showSubtitleLanguageDialog.value, { showSubtitleLanguageDialog.value = it },
            showUiScaleDialog.value, { showUiScaleDialog.value = it },
            showVideoQualityDialog.value, { showVideoQualityDialog.value = it },
            showBitrateDialog.value, { showBitrateDialog.value = it },
            showAudioDelayDialog.value, { showAudioDelayDialog.value = it },
            showSubtitleDelayDialog.value, { showSubtitleDelayDialog.value = it },
            pinInput.value, { pinInput.value = it },
            showDeleteProviderDialog.value, { showDeleteProviderDialog.value = it },
            showClearHistoryDialog.value, { showClearHistoryDialog.value = it },
            backupFileName.value, { backupFileName.value = it },
            pendingConfirmation.value, { pendingConfirmation.value = it },
            pendingRestartDestination.value, { pendingRestartDestination.value = it },
            showAudioLanguageDialog.value, { showAudioLanguageDialog.value = it },
            showTimeFormatDialog.value, { showTimeFormatDialog.value = it },
            showLicensesDialog.value, { showLicensesDialog.value = it },
            showDiagnosticsDialog.value, { showDiagnosticsDialog.value = it },
            showUpdateDialog.value, { showUpdateDialog.value = it },
            showLogoutDialog.value, { showLogoutDialog.value = it },
            showAboutDialog.value, { showAboutDialog.value = it },
            showLockedCategoriesDialog.value, { showLockedCategoriesDialog.value = it },
            showLockedChannelsDialog.value, { showLockedChannelsDialog.value = it },
            showTimeShiftDialog.value, { showTimeShiftDialog.value = it },
            hiddenCategoriesProviderId.value,
            showHiddenCategoriesDialog.value, { showHiddenCategoriesDialog.value = it },
            showHiddenChannelsDialog.value, { showHiddenChannelsDialog.value = it },
            lockedCategoriesProviderId.value, { lockedCategoriesProviderId.value = it },
            selectedCategoryIds.value, { selectedCategoryIds.value = it }
        )
    }
}
