package app.fantasy.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.focus.ChipStyle
import app.ui.theme.SettingsColors
import app.ui.theme.focusBorder

/**
 * One chip of a selection row ([LazyRowContent]): a pill with the chip's label and its supporting
 * text, tinted when [selected]; OK plays the click sound. [padding] is the label's horizontal
 * padding in dp and [maxLines] its line limit, as the chip rows of the settings draw them.
 */
@Composable
fun SelectionChipItem(
    chip: SelectionChip,
    selected: Boolean,
    sounds: ChipStyle,
    enabled: Boolean,
    padding: Int,
    maxLines: Int,
    textStyle: TextStyle,
) {
    Surface(
        onClick = sounds.action,
        enabled = enabled,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(999.dp)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) SettingsColors.accent.copy(alpha = 0.18f) else SettingsColors.chipContainer,
            contentColor = if (selected) SettingsColors.accent else SettingsColors.textPrimary,
            focusedContainerColor = if (selected) SettingsColors.accent.copy(alpha = 0.28f) else SettingsColors.chipFocusedContainer,
            focusedContentColor = SettingsColors.textPrimary,
        ),
        border = ClickableSurfaceDefaults.border(focusedBorder = focusBorder(RoundedCornerShape(999.dp))),
    ) {
        Column(Modifier.padding(horizontal = padding.dp, vertical = 4.dp)) {
            Text(text = chip.label, maxLines = maxLines, style = textStyle)
            chip.supportingText?.let { Text(text = it, maxLines = 1, style = textStyle.copy(color = SettingsColors.textMuted)) }
        }
    }
}
