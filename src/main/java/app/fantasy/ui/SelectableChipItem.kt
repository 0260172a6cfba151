/*
 * Draws one pill-shaped chip of a chip row. It looks up the chip at index, marks it selected when
 * its key equals selectedChipId, and shows it as a clickable TV Surface holding the label. Focus
 * requesting, mouse clicks and focus changes are chained as modifiers on that Surface. Each
 * handler is remembered so it survives recomposition, and the colors switch between an accent tint
 * for the selected chip and neutral chip colors.
 */
package app.fantasy.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.focus.TvInteractionSounds
import app.compose.focus.mouseClickable
import app.ui.theme.FocusBorderStyle
import app.ui.theme.focusBorder
import app.ui.theme.SettingsColors

@Composable
internal fun SelectableChipItem(
    chips: List<ChipRowItem>,
    index: Int,
    selectedChipId: String?,
    interactionSounds: TvInteractionSounds,
    enabled: Boolean,
    height: Int,
    maxLinesPerChip: Int,
    textStyle: TextStyle
) {
    // index must lie in 0 until chips.size, which is exactly the range the LazyRow's items call
    // supplies.
    val chip: ChipRowItem = chips[index]
    val selected = chip.key == selectedChipId
    // Both this flag and the requester below are keyed by chip.key. If a different chip lands at
    // this position, both are recreated and the flag starts again at false.
    val isFocused = remember(chip.key) { mutableStateOf(false) }
    val focusRequester = remember(chip.key) { FocusRequester() }
    val focusModifier = Modifier.focusRequester(focusRequester)
    // mouseClickable gets the same FocusRequester that focusRequester attaches, so both refer to
    // this chip's focus node.
    val mouseClickableModifier = focusModifier.mouseClickable(
        focusRequester = focusRequester,
        onClick = remember(interactionSounds, chip) {
            ScopeActionLambda(interactionSounds, chip, 0)
        }
    )
    // The focus handler comes last in the chain and is built by SearchScreenKt with isFocused; it
    // is rebuilt only when the state object or the sound handle changes.
    val focusChangeModifier = mouseClickableModifier.onFocusChanged(
        remember(isFocused, interactionSounds) {
            SearchScreenKt(interactionSounds, 2, isFocused)
        }
    )
    // Selected chips get a tinted accent background; with `enabled` the focused tint is stronger.
    val containerColor = if (selected) SettingsColors.accent.copy(alpha = 0.18f) else SettingsColors.chipContainer
    // A selected chip shows accent-colored content only while unfocused, because
    // focusedContentColor is always textPrimary.
    val contentColor = if (selected) SettingsColors.accent else SettingsColors.textPrimary
    val focusedContainerColor =
        if (selected && enabled) SettingsColors.accent.copy(alpha = 0.28f) else SettingsColors.chipFocusedContainer
    val surfaceColors = ClickableSurfaceDefaults.colors(
        containerColor = containerColor,
        contentColor = contentColor,
        focusedContainerColor = focusedContainerColor,
        focusedContentColor = SettingsColors.textPrimary
    )
    // A 999 dp radius is more than half of any chip's height, so the corners round fully into a
    // pill.
    val cornerShape = RoundedCornerShape(999.dp)
    val surfaceShape = ClickableSurfaceDefaults.shape(shape = cornerShape)
    val surfaceBorder = ClickableSurfaceDefaults.border(
        focusedBorder = focusBorder(RoundedCornerShape(999.dp), FocusBorderStyle.Default)
    )
    // focusedScale 1.0f keeps a focused chip at its normal size, so focus shows only through color
    // and border.
    val surfaceScale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    // This is a second ScopeActionLambda, with kind 1, used as the Surface click. It is separate
    // from the kind 0 handler given to mouseClickable.
    val onClick = remember(interactionSounds, chip) {
        ScopeActionLambda(interactionSounds, chip, 1)
    }
    Surface(
        onClick = onClick,
        modifier = focusChangeModifier,
        shape = surfaceShape,
        colors = surfaceColors,
        scale = surfaceScale,
        border = surfaceBorder
    ) {
        // The height parameter sets horizontal padding here: with the default of 16, the label
        // sits 16 dp from each side.
        Text(
            text = chip.label,
            modifier = Modifier.padding(horizontal = height.dp),
            maxLines = maxLinesPerChip,
            style = textStyle
        )
    }
}
