package app.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.player.coroutines.PlayerTimeshiftUiState

/** The player's overlays as the given compiled screens call them. */
object PlayerOverlays {
    /**
     * The timeshift row (the given ScreenUpdateCallback redraws it): the rewind's status, then Rewind, Forward,
     * Back, Live (on a live channel, while behind it) and the jump forward; the first takes [firstFocus], Forward
     * [seekFocus].
     */
    @Composable
    @JvmStatic
    fun timeshiftControls(
        state: PlayerTimeshiftUiState,
        isLive: Boolean,
        onRewind: () -> Unit,
        onFastForward: () -> Unit,
        onBack: () -> Unit,
        onJumpToLive: () -> Unit,
        onJumpForward: () -> Unit,
        firstFocus: FocusRequester,
        seekFocus: FocusRequester,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (state.statusMessage.isNotBlank()) Text(state.statusMessage, color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onRewind, modifier = Modifier.focusRequester(firstFocus)) { Text("Rewind") }
                Button(onClick = onFastForward, modifier = Modifier.focusRequester(seekFocus)) { Text("Forward") }
                Button(onClick = onBack) { Text("Back") }
                if (isLive && state.canSeekToLive) Button(onClick = onJumpToLive) { Text("Live") }
                Button(onClick = onJumpForward) { Text("Jump forward") }
            }
        }
    }
}
