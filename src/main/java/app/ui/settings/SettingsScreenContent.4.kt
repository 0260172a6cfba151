/*
 * Builds the options block of the settings list as one lazy-list item: five switch rows and
 * nineteen value rows, split into groups by faint dividers. Each switch row is a full-width
 * focusable surface. Clicking the surface negates the flag currently held in the UI state and
 * hands the result to the view model's matching setter. The Switch inside the row calls the same
 * setter with the value it toggled to. Each value row shows a caller-supplied string, and clicking
 * it sets the paired MutableState flag to true, so showing the dialog is left to whoever reads
 * that flag.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppSpacing
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Private body behind OptionsSection. The nineteen value and dialog pairs all share the same two
 * types, so a swapped argument still compiles and silently ties a row's shown value to another
 * row's dialog flag. Keep valueN beside dialogN.
 */
@Composable
private fun LazyItemScope.SettingsOptionsItem(
    model: SettingsViewModel,
    uiState: State<SettingsUiState>,
    value1: String,
    dialog1: MutableState<Boolean>,
    value2: String,
    dialog2: MutableState<Boolean>,
    value3: String,
    dialog3: MutableState<Boolean>,
    value4: String,
    dialog4: MutableState<Boolean>,
    value5: String,
    dialog5: MutableState<Boolean>,
    value6: String,
    dialog6: MutableState<Boolean>,
    value7: String,
    dialog7: MutableState<Boolean>,
    value8: String,
    dialog8: MutableState<Boolean>,
    value9: String,
    dialog9: MutableState<Boolean>,
    value10: String,
    dialog10: MutableState<Boolean>,
    value11: String,
    dialog11: MutableState<Boolean>,
    value12: String,
    dialog12: MutableState<Boolean>,
    value13: String,
    dialog13: MutableState<Boolean>,
    value14: String,
    dialog14: MutableState<Boolean>,
    value15: String,
    dialog15: MutableState<Boolean>,
    value16: String,
    dialog16: MutableState<Boolean>,
    value17: String,
    dialog17: MutableState<Boolean>,
    value18: String,
    dialog18: MutableState<Boolean>,
    value19: String,
    dialog19: MutableState<Boolean>
) {
    // The click reads uiState.value when it fires, not when it was composed. Example: if
    // firstSwitchEnabled is true at click time, the click calls setFirstSwitchEnabled(false). The
    // container stays transparent until the row is focused, then gets a 15% primary tint.
    // focusedScale 1f keeps the focused row at its laid-out size instead of growing over its
    // neighbours.
    TvClickableSurface(
        onClick = { model.setFirstSwitchEnabled(!uiState.value.firstSwitchEnabled) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.Medium)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.Primary.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // The Switch drawn here also calls setFirstSwitchEnabled, so the same setting has two
        // entry points: the whole surface and the switch itself.
        FirstSwitchSurfaceContent(model, uiState)
    }
    // Divider at 7% white with small vertical padding. The same divider separates every group in
    // this item.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // Delegates to onSecondSwitchSurfaceClick, which negates hardwareDecoding the same way the
    // first row negates its flag.
    TvClickableSurface(
        onClick = { onSecondSwitchSurfaceClick(model, uiState) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.Medium)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.Primary.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // Binds hardwareDecoding through OptionSwitchContent, so this row looks like the first
        // one.
        SecondSwitchSurfaceContent(model, uiState)
    }
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // Toggles tunnelingEnabled through onThirdSwitchSurfaceClick.
    TvClickableSurface(
        onClick = { onThirdSwitchSurfaceClick(model, uiState) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.Medium)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.Primary.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        ThirdSwitchSurfaceContent(model, uiState)
    }
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // Toggles deinterlaceEnabled, the last of the four switches that open the item.
    TvClickableSurface(
        onClick = { onFourthSwitchSurfaceClick(model, uiState) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.Medium)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.Primary.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        FourthSwitchSurfaceContent(model, uiState)
    }
    // Label comes from a string resource and value1 is shown as its current value. The click only
    // raises dialog1, and nothing in this file lowers it again.
    ClickableSettingsRow(stringResource(2131756327), value1, { dialog1.value = true })
    ClickableSettingsRow(stringResource(2131756185), value2, { dialog2.value = true })
    // Informational row: the click does nothing
    ClickableSettingsRow(stringResource(2131756324), stringResource(2131756326), {})
    // Small secondary-style note under the informational row, padded horizontally by lg, the same
    // inset the switch rows use for their text.
    Text(
        text = stringResource(2131756325),
        modifier = Modifier.padding(horizontal = AppSpacing.lg, vertical = AppSpacing.sm),
        color = AppColors.TextSecondary.copy(alpha = 0.6f),
        style = MaterialTheme.typography.bodySmall
    )
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // The fifth switch stands apart from the first four, after the note and a divider, and toggles
    // audioPassthrough.
    TvClickableSurface(
        onClick = { onFifthSwitchSurfaceClick(model, uiState) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.Medium)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.Primary.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        FifthSwitchSurfaceContent(model, uiState)
    }
    // Rows 3 to 5 sit in the same group as the fifth switch, before the next divider.
    ClickableSettingsRow(stringResource(2131756239), value3, { dialog3.value = true })
    ClickableSettingsRow(stringResource(2131756559), value4, { dialog4.value = true })
    ClickableSettingsRow(stringResource(2131756319), value5, { dialog5.value = true })
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // Rows 6 to 17 form one group. Each row raises only the dialog flag with its own index.
    ClickableSettingsRow(stringResource(2131756242), value6, { dialog6.value = true })
    ClickableSettingsRow(stringResource(2131756243), value7, { dialog7.value = true })
    ClickableSettingsRow(stringResource(2131756241), value8, { dialog8.value = true })
    ClickableSettingsRow(stringResource(2131756157), value9, { dialog9.value = true })
    ClickableSettingsRow(stringResource(2131756395), value10, { dialog10.value = true })
    ClickableSettingsRow(stringResource(2131756318), value11, { dialog11.value = true })
    ClickableSettingsRow(stringResource(2131756397), value12, { dialog12.value = true })
    ClickableSettingsRow(stringResource(2131756396), value13, { dialog13.value = true })
    ClickableSettingsRow(stringResource(2131756398), value14, { dialog14.value = true })
    ClickableSettingsRow(stringResource(2131756552), value15, { dialog15.value = true })
    ClickableSettingsRow(stringResource(2131756557), value16, { dialog16.value = true })
    ClickableSettingsRow(stringResource(2131756543), value17, { dialog17.value = true })
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        color = Color.White.copy(alpha = 0.07f)
    )
    // Last group, rows 18 and 19. No divider follows, so the item ends on a row.
    ClickableSettingsRow(stringResource(2131756639), value18, { dialog18.value = true })
    ClickableSettingsRow(stringResource(2131756261), value19, { dialog19.value = true })
}

/**
 * Same layout as OptionSwitchContent, but its label and note come from string resources and it
 * binds firstSwitchEnabled. It is an extension on BoxScope so it can be called from inside the
 * surface's content block.
 */
@Composable
internal fun BoxScope.FirstSwitchSurfaceContent(
    model: SettingsViewModel,
    uiState: State<SettingsUiState>
) {
    // SpaceBetween keeps the text at the start and the Switch at the end. Vertical centring aligns
    // the switch with the middle of the two text lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the Switch is measured, so
        // long text wraps instead of pushing the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(2131756399),
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(2131756400),
                color = AppColors.TextSecondary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // checked follows the state. onCheckedChange receives the toggled value and passes it
        // straight to the setter, without negating it again.
        Switch(
            checked = uiState.value.firstSwitchEnabled,
            onCheckedChange = { model.setFirstSwitchEnabled(it) }
        )
    }
}

// settingsA: SettingsListContent's options section (its section 1) is this item, with the same 19 value and dialog
// pairs in their order (.8's 379); SettingsListContent hands it the state's value.
@Composable
internal fun LazyItemScope.OptionsSection(
    model: SettingsViewModel,
    uiState: SettingsUiState,
    value1: String,
    dialog1: MutableState<Boolean>,
    value2: String,
    dialog2: MutableState<Boolean>,
    value3: String,
    dialog3: MutableState<Boolean>,
    value4: String,
    dialog4: MutableState<Boolean>,
    value5: String,
    dialog5: MutableState<Boolean>,
    value6: String,
    dialog6: MutableState<Boolean>,
    value7: String,
    dialog7: MutableState<Boolean>,
    value8: String,
    dialog8: MutableState<Boolean>,
    value9: String,
    dialog9: MutableState<Boolean>,
    value10: String,
    dialog10: MutableState<Boolean>,
    value11: String,
    dialog11: MutableState<Boolean>,
    value12: String,
    dialog12: MutableState<Boolean>,
    value13: String,
    dialog13: MutableState<Boolean>,
    value14: String,
    dialog14: MutableState<Boolean>,
    value15: String,
    dialog15: MutableState<Boolean>,
    value16: String,
    dialog16: MutableState<Boolean>,
    value17: String,
    dialog17: MutableState<Boolean>,
    value18: String,
    dialog18: MutableState<Boolean>,
    value19: String,
    dialog19: MutableState<Boolean>,
) = SettingsOptionsItem(model, androidx.compose.runtime.rememberUpdatedState(uiState), value1, dialog1, value2, dialog2, value3, dialog3, value4, dialog4, value5, dialog5, value6, dialog6, value7, dialog7, value8, dialog8, value9, dialog9, value10, dialog10, value11, dialog11, value12, dialog12, value13, dialog13, value14, dialog14, value15, dialog15, value16, dialog16, value17, dialog17, value18, dialog18, value19, dialog19)

// settingsA: the four other switch rows of the options item. Their labels and settings are nowhere in the given files;
// GUESS: with the first one (frame-rate matching) they are the player's other stored switches next to it in the
// settings store (SettingsKeys' playback block, read by ContentSettingsRepository): hardware decoding, tunneling,
// deinterlacing and audio passthrough. A click on the row flips the switch, as the first row's does.
internal fun onSecondSwitchSurfaceClick(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    model.setHardwareDecoding(!uiState.value.hardwareDecoding)

/**
 * Reads tunnelingEnabled from the State at call time and sends its opposite. Example: false at the
 * click gives setTunnelingEnabled(true).
 */
internal fun onThirdSwitchSurfaceClick(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    model.setTunnelingEnabled(!uiState.value.tunnelingEnabled)

/**
 * Same pattern for deinterlaceEnabled: the current value is read and its negation is passed to the
 * setter.
 */
internal fun onFourthSwitchSurfaceClick(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    model.setDeinterlaceEnabled(!uiState.value.deinterlaceEnabled)

/**
 * Same pattern for audioPassthrough, used by the fifth switch row.
 */
internal fun onFifthSwitchSurfaceClick(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    model.setAudioPassthrough(!uiState.value.audioPassthrough)

/**
 * Passes literal label and note strings rather than string resources. The checked value is read
 * from uiState.value while composing, so the switch redraws when the state changes.
 */
@Composable
internal fun BoxScope.SecondSwitchSurfaceContent(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    OptionSwitchContent("Hardware decoding", "Decode video with the device's decoder", uiState.value.hardwareDecoding) { model.setHardwareDecoding(it) }

/**
 * Tunneling row content. Its switch calls setTunnelingEnabled with the toggled value.
 */
@Composable
internal fun BoxScope.ThirdSwitchSurfaceContent(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    OptionSwitchContent("Tunneled playback", "Hand the video straight to the display", uiState.value.tunnelingEnabled) { model.setTunnelingEnabled(it) }

/**
 * Deinterlace row content, built the same way as the other switch rows.
 */
@Composable
internal fun BoxScope.FourthSwitchSurfaceContent(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    OptionSwitchContent("Deinterlace", "Smooth interlaced channels", uiState.value.deinterlaceEnabled) { model.setDeinterlaceEnabled(it) }

/**
 * Audio passthrough row content. Its switch and the surface click in onFifthSwitchSurfaceClick
 * both reach setAudioPassthrough.
 */
@Composable
internal fun BoxScope.FifthSwitchSurfaceContent(model: SettingsViewModel, uiState: State<SettingsUiState>) =
    OptionSwitchContent("Audio passthrough", "Send surround sound to the receiver as it is", uiState.value.audioPassthrough) { model.setAudioPassthrough(it) }

/** A switch row's content as the first one lays it out: its label over its note, and the switch. */
@Composable
private fun OptionSwitchContent(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Uses the same padding, arrangement and alignment as FirstSwitchSurfaceContent, so all five
    // switch rows line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted column: the title and subtitle share the width the Switch leaves free.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
            // The subtitle uses the secondary colour at 60% alpha, the same dimming as the first
            // row's note and the informational footnote.
            Text(text = subtitle, color = AppColors.TextSecondary.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
        }
        // The switch only reports the toggled value. Whether it changes depends on the caller's
        // setter updating the state that feeds checked.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
