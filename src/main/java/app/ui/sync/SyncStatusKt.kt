/*
 * Shows a centered sync-progress chip that fades in and out as the view model's sync state becomes
 * visible or hidden. The indicator collects that state from a Hilt-provided view model and passes
 * its label to a private chip composable. The chip draws a small spinner beside one ellipsized
 * line of text inside a circular bordered pill. Two public helpers render the same chip straight
 * from a State or a string.
 */
@file:JvmName("SyncStatusKt")

package app.ui.sync

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel
import app.ui.theme.SettingsColors

@Composable
private fun SyncStatusChip(label: String) {
    // Clipping comes before the background and border so both follow the circle, and the padding
    // comes last so it sits inside the border.
    Row(
        modifier = Modifier
            .clip(androidx.compose.foundation.shape.CircleShape)
            .background(SettingsColors.chipBackground.copy(alpha = 0.92f))
            .border(1.dp, SettingsColors.accent.copy(alpha = 0.5f), androidx.compose.foundation.shape.CircleShape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner has no progress value, so it spins without end while the chip shows.
        CircularProgressIndicator(
            modifier = Modifier.size(12.dp),
            strokeWidth = 2.dp,
            color = SettingsColors.accent,
        )
        // One line with an ellipsis keeps a long label from making the chip taller.
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = SettingsColors.text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun SyncStatusIndicator(
    modifier: Modifier = Modifier,
    viewModel: SyncIndicatorViewModel = hiltViewModel(),
) {
    // Collection pauses when the lifecycle drops below started, so the screen stops reading sync
    // state while it is not shown.
    val syncState by viewModel.syncState.collectAsStateWithLifecycle()

    // Full width with centered content keeps the chip centered whatever the length of its label.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The chip stays composed through the fade-out and leaves only after it ends.
        AnimatedVisibility(
            visible = syncState.visible,
            modifier = Modifier.padding(16.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SyncStatusChip(label = syncState.label)
        }
    }
}

// settingsC
/** The sync chip in its fade (app/ui/sync/DispatchFunction3, kind 0): [SyncStatusChip] with the state's label. */
@Composable
fun syncStatusIndicatorContent(state: androidx.compose.runtime.State<SyncIndicatorUiState>, scope: androidx.compose.animation.AnimatedVisibilityScope): Any {
    // Reading the state's value here means a label change recomposes this chip.
    SyncStatusChip(label = state.value.label)
    return Unit
}

/** The sync chip with [text] (app/ui/sync/DispatchFunction2, arity 0): [SyncStatusChip]. */
@Composable
fun showSyncStatusChip(text: String) = SyncStatusChip(label = text)
