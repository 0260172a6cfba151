package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.auth.SyncMode
import app.ui.theme.ThemeColors
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.settings.CombinedProfileRepository
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Job

/**
 * The settings' media-sync card (DuckTrackSettingsKt.DuckTrackConnectCard, whose given form is compiled Compose, in
 * source form on the settings' own rows): not paired, Connect DuckTrack pairs this device through the pairing site's
 * code; paired, the account, Test connection, Disconnect and the library sync with its switch, mode, last sync,
 * Sync now and Sync options. A new pairing without a chosen mode asks how to join the account's library.
 */
@Composable
fun DuckTrackConnectCard(viewModel: SettingsViewModel) {
    val pairing by viewModel.duckTrackPairing.collectAsStateWithLifecycle()
    val pairStep by viewModel.duckTrackPairState.collectAsStateWithLifecycle()
    val testState by viewModel.duckTrackTestState.collectAsStateWithLifecycle()
    val syncEnabled by viewModel.duckTrackSyncEnabled.collectAsStateWithLifecycle(true)
    val syncMode by viewModel.duckTrackSyncMode.collectAsStateWithLifecycle(null)
    val lastSyncedAt by viewModel.duckTrackLastSyncedAt.collectAsStateWithLifecycle(0L)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The test reports its outcome as the status message (TestWebhookConnection); the card shows it once a test ran.
    var tested by remember { mutableStateOf(false) }
    var syncJob by remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(syncJob) {
        syncJob?.join()
        syncJob = null
    }
    val showLinkDialog = remember { mutableStateOf(false) }
    LaunchedEffect(pairing, syncMode) {
        if (pairing != null && syncMode == null) showLinkDialog.value = true
    }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Connect DuckTrack", color = ThemeColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        Text(
            "Track what you finish watching to your own DuckTrack library — free, private, and owner-run. Off until connected; nothing is sent otherwise.",
            color = ThemeColors.textSecondary, style = MaterialTheme.typography.bodySmall,
        )
        val paired = pairing
        val step = pairStep
        if (paired != null) {
            SettingsRow(
                title = if (!paired.username.isNullOrBlank()) "Connected as @${paired.username} ✓" else "Connected ✓",
                value = paired.deviceName?.takeIf { it.isNotBlank() }?.let { "This device: $it" }.orEmpty(),
            )
            ClickableSettingsRow(title = if (testState is CombinedProfileRepository) "Testing…" else "Test connection", onClick = { tested = true; viewModel.resetNotice() })
            val testResult = state.statusMessage.takeIf { tested && testState !is CombinedProfileRepository }
            if (testResult != null) {
                Text(testResult, color = if (testResult.startsWith("Connection OK")) ThemeColors.accent else ThemeColors.error, style = MaterialTheme.typography.bodySmall)
            }
            ClickableSettingsRow(title = "Disconnect", onClick = { viewModel.disconnectDuckTrack() })
            Text("Library Sync", color = ThemeColors.TextPrimary, style = MaterialTheme.typography.titleSmall)
            Text(
                "Your ⭐ favourites and recently-watched list are stored on your DuckTrack account so they follow you to your other devices. " +
                    (if (syncEnabled) "Changes sync automatically." else "Turn this on to start syncing."),
                color = ThemeColors.textSecondary, style = MaterialTheme.typography.bodySmall,
            )
            ClickableSettingsRow(title = "Sync favourites & recents", value = if (syncEnabled) "On" else "Off", onClick = { viewModel.setDuckTrackSyncEnabled(!syncEnabled) })
            SettingsRow(title = "Mode", value = when (syncMode) {
                SyncMode.REPLACE -> "Restored from account"
                SyncMode.UPLOAD -> "Uploaded this device"
                SyncMode.MERGE -> "Merge (add-only)"
                SyncMode.DOWNLOAD, null -> "Not chosen yet"
            })
            SettingsRow(title = "Last synced", value = if (lastSyncedAt <= 0L) "Never" else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(lastSyncedAt)))
            ClickableSettingsRow(title = if (syncJob != null) "Syncing…" else "Sync now", onClick = { if (syncJob == null) syncJob = viewModel.syncDuckTrackNow() })
            ClickableSettingsRow(title = "Sync options", onClick = { showLinkDialog.value = true })
        } else if (step is AwaitingApprovalState) {
            val displayUrl = step.verificationUrl.removePrefix("https://").removePrefix("http://").removeSuffix("/")
            Text("Go to $displayUrl and enter this code:", color = ThemeColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
            Text(step.userCode, color = ThemeColors.TextPrimary, fontSize = 44.sp, letterSpacing = 8.sp, style = MaterialTheme.typography.displaySmall)
            Text("Waiting for approval…", color = ThemeColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            ClickableSettingsRow(title = "Cancel", onClick = { viewModel.cancelDuckTrackPairing() })
        } else {
            if (step is ErrorResult) Text(step.message, color = ThemeColors.error, style = MaterialTheme.typography.bodySmall)
            ClickableSettingsRow(title = "Connect DuckTrack", onClick = { viewModel.connectDuckTrack() })
        }
    }
    if (showLinkDialog.value) {
        val choose = { mode: SyncMode ->
            showLinkDialog.value = false
            syncJob = viewModel.chooseDuckTrackSyncMode(mode)
        }
        PremiumSelectionDialog("Sync favourites & recents with this account?", onDismiss = { showLinkDialog.value = false }) {
            Text(
                "DuckTrack can keep your favourite channels, movies and series — and what you've recently watched — in sync with this account across your devices.",
                style = MaterialTheme.typography.bodySmall,
            )
            ClickableSettingsRow(title = "Restore from Account", subtitle = "Replace what's on this device with the account's copy.", onClick = { choose(SyncMode.REPLACE) })
            ClickableSettingsRow(title = "Upload This Device", subtitle = "Replace the account's copy with what's on this device.", onClick = { choose(SyncMode.UPLOAD) })
            ClickableSettingsRow(title = "Merge Both", subtitle = "Keep everything from both — nothing is removed.", onClick = { choose(SyncMode.MERGE) })
        }
    }
}
