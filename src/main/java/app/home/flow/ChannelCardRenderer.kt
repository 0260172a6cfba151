/*
 * Draws one row of a channel list as a focusable TV card and turns presses into selection changes
 * and callbacks. The class holds the channel list, two callbacks and a selection state shared by
 * every row, and each call of invoke renders the channel at the given index. A click toggles the
 * shared selection between this channel and null. A center-key release calls onSelect when this
 * channel is the selected one, and onFocus for any other channel.
 */
package app.home.flow

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.AccentColor
import app.ui.theme.CardCornerRadius
import app.ui.theme.FocusBorderColor
import app.ui.theme.focusBorder
import com.bririro.domain.model.Channel

/**
 * selectedChannel holds a single value for all rows, so selecting one card deselects whichever
 * card was selected before.
 */
class ChannelCardRenderer(
    private val channels: List<Channel>,
    private val onSelect: (Channel) -> Unit,
    private val onFocus: (Channel) -> Unit,
    private val selectedChannel: MutableState<Channel?>,
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int
    ) {
        // index must lie within channels, otherwise the list lookup throws.
        val channel = channels[index]
        // Remembered per row so the text color can follow focus without changing the selection.
        var isFocused by remember { mutableStateOf(false) }
        // Compared with ==, so Channel equality decides which card counts as selected.
        val isSelected = selectedChannel.value == channel

        // Keyed on isSelected and channel so the lambda never acts on a stale selection; clicking
        // the already selected card clears the selection to null.
        val onClick = remember(isSelected, channel) {
            { selectedChannel.value = if (isSelected) null else channel }
        }
        // Only a DirectionCenter key release is consumed; every other event returns false and
        // passes on to other handlers.
        val onKey = remember(isSelected, onSelect, channel, onFocus) {
            { event: KeyEvent ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.DirectionCenter) {
                    if (isSelected) onSelect(channel) else onFocus(channel)
                    true
                } else {
                    false
                }
            }
        }

        // Background: an unselected card is transparent, or 20% accent when focused; a selected
        // card shows 50% accent, or full accent when focused.
        TvClickableSurface(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused }
                .onKeyEvent(onKey),
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CardCornerRadius)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) AccentColor.copy(alpha = 0.5f) else Color.Transparent,
                focusedContainerColor = if (isSelected) AccentColor else AccentColor.copy(alpha = 0.2f)
            ),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = focusBorder(RoundedCornerShape(CardCornerRadius), FocusBorderColor)
            )
        ) {
            // Horizontal padding of 8 dp keeps the text off the rounded edges, with no vertical
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows for example "12. News" on a single line, brighter while the card is
                // focused or selected.
                Text(
                    "${channel.number}. ${channel.name}",
                    maxLines = 1,
                    color = if (isFocused || isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
