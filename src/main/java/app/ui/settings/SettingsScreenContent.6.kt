/*
 * Builds the parental-control card item and one group of settings rows for a lazy list on a TV
 * screen. ToggleSection and ToggleActions take a plain SettingsUiState and wrap it with
 * rememberUpdatedState. They also cast their untyped MutableState arguments to Boolean before
 * passing them to ParentalControlItem and SettingsRow. SettingsRow stacks a divider and four
 * focusable surfaces: three hold switch rows that read flags from the state and write changes
 * through SettingsViewModel setters, and the fourth only raises a dialog flag. State flows down
 * from uiState, while user actions flow out either to view-model methods or as writes to
 * caller-owned MutableState flags.
 */
package app.ui.settings

import app.ui.theme.SettingsColors
import app.compose.focus.TvClickableSurface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsCardCornerRadius
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.SettingsRowHorizontalPadding
import app.ui.theme.SettingsRowVerticalPadding
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Faint white line at 7% opacity, padded vertically by the shared divider spacing; SettingsRow
 * draws one above its group of rows.
 */
@Composable
private fun SettingsDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = SettingsDividerSpacing.dividerSpacing),
        color = Color.White.copy(alpha = 0.07f)
    )
}

/**
 * Puts the fixed settings_label string on the left and the passed text on the right in accent
 * green, pushed apart by SpaceBetween. It uses the same padding as the switch rows, so all four
 * rows in SettingsRow line up.
 */
@Composable
private fun SettingsRowLabel(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.settings_label),
            color = SettingsColors.TextPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = text,
            color = SettingsColors.AccentGreen,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Maps the state to the card's three display flags and turns its two callbacks into writes on
 * caller-owned flags. Both callbacks set isPressed when a parentalPin exists and isFocused when it
 * is null, then set isInteracting; onLevelClick also sets isSelected. Example: with no PIN, a
 * level click sets isFocused, isSelected and isInteracting to true and leaves isPressed untouched.
 * Nothing here sets any flag back to false; that is left to whoever owns the states.
 */
@Composable
private fun LazyItemScope.ParentalControlItem(
    uiState: State<SettingsUiState>,
    isInteracting: MutableState<Boolean>,
    isFocused: MutableState<Boolean>,
    isSelected: MutableState<Boolean>,
    isPressed: MutableState<Boolean>
) {
    // The lambdas read uiState.value when clicked, not when composed, so a PIN saved after
    // composition changes which flag a later click sets.
    ParentalControlCard(
        isEnabled = uiState.value.isParentalControlEnabled,
        isUnlocked = uiState.value.isParentalControlUnlocked,
        hasPin = uiState.value.parentalPin != null,
        onLevelClick = {
            if (uiState.value.parentalPin != null) isPressed.value = true else isFocused.value = true
            isSelected.value = true
            isInteracting.value = true
        },
        onPinClick = {
            if (uiState.value.parentalPin != null) isPressed.value = true else isFocused.value = true
            isInteracting.value = true
        }
    )
}

@Composable
private fun LazyItemScope.SettingsRow(
    viewModel: SettingsViewModel,
    isDialogVisible: MutableState<Boolean>,
    uiState: State<SettingsUiState>
) {
    // The divider sits above the first row only; the rows below are separated by spacers instead.
    SettingsDivider()
    // Each surface makes the whole row the focus and click target. focusedScale 1f keeps the row
    // from growing on focus, so focus shows only as the translucent green container. A click on
    // the surface calls onRowOneClick, which is separate from the Switch's own onCheckedChange
    // inside it.
    TvClickableSurface(
        onClick = { viewModel.onRowOneClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = SettingsColors.AccentGreen.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        SettingsSwitchRowA(viewModel, uiState)
    }
    // The same 2 dp gap separates each pair of neighbouring rows in this group.
    Spacer(modifier = Modifier.height(2.dp))
    TvClickableSurface(
        onClick = { viewModel.onRowTwoClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = SettingsColors.AccentGreen.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        SettingsSwitchRowB(viewModel, uiState)
    }
    Spacer(modifier = Modifier.height(2.dp))
    TvClickableSurface(
        onClick = { viewModel.onRowThreeClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = SettingsColors.AccentGreen.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        SettingsSwitchRowC(viewModel, uiState)
    }
    Spacer(modifier = Modifier.height(2.dp))
    // Unlike the three rows above, this one calls no view-model method. It only sets the caller's
    // dialog flag to true, and hiding the dialog again is up to the owner of that state.
    TvClickableSurface(
        onClick = { isDialogVisible.value = true },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = SettingsColors.AccentGreen.copy(alpha = 0.15f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // The right-hand value is a placeholder string resource, shown next to the fixed
        // settings_label text.
        SettingsRowLabel(stringResource(R.string.settings_stub_placeholder_four))
    }
}

/**
 * Switch row for the master auto-sync flag. The label and description sit in a column weighted 1f
 * that takes the remaining width, so the Switch keeps its natural size at the right edge. The
 * Switch shows isMasterAutoSyncEnabled and forwards the new value to setMasterAutoSyncEnabled; its
 * position changes only once the view model updates the state that feeds uiState.
 */
@Composable
internal fun SettingsSwitchRowA(
    viewModel: SettingsViewModel,
    uiState: State<SettingsUiState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.settings_master_auto_sync_label), color = SettingsColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
            // The description uses the smaller body style at 60% alpha so it reads as secondary to
            // the label above it.
            Text(text = stringResource(R.string.settings_master_auto_sync_desc), color = SettingsColors.TextSecondary.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = uiState.value.isMasterAutoSyncEnabled, onCheckedChange = { viewModel.setMasterAutoSyncEnabled(it) })
    }
}

/**
 * Same layout as SettingsSwitchRowA, bound to isAutoRefreshOnFavoritesEnabled and written through
 * setAutoRefreshOnFavoritesEnabled.
 */
@Composable
internal fun SettingsSwitchRowB(
    viewModel: SettingsViewModel,
    uiState: State<SettingsUiState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.settings_auto_refresh_label), color = SettingsColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
            Text(text = stringResource(R.string.settings_auto_refresh_desc), color = SettingsColors.TextSecondary.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = uiState.value.isAutoRefreshOnFavoritesEnabled, onCheckedChange = { viewModel.setAutoRefreshOnFavoritesEnabled(it) })
    }
}

/**
 * Same layout again, bound to isBackgroundEpgRefreshEnabled and written through
 * setBackgroundEpgRefreshEnabled.
 */
@Composable
internal fun SettingsSwitchRowC(
    viewModel: SettingsViewModel,
    uiState: State<SettingsUiState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.settings_background_epg_label), color = SettingsColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
            Text(text = stringResource(R.string.settings_background_epg_desc), color = SettingsColors.TextSecondary.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = uiState.value.isBackgroundEpgRefreshEnabled, onCheckedChange = { viewModel.setBackgroundEpgRefreshEnabled(it) })
    }
}

// settingsR2: SettingsListContent's names for this file's two items (its section 3: ToggleSection, then ToggleActions
// with its three switch rows, .8's 459 with 442/449/456). ToggleSection's flags go to ParentalControlItem's four in
// the order SettingsListContent hands them (GUESS: .8's 435 captures the first flag before the state, which order
// the card's four flags take nothing tells).
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ToggleSection(
    state1: MutableState<*>,
    uiState: SettingsUiState,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>,
) = ParentalControlItem(
    androidx.compose.runtime.rememberUpdatedState(uiState), state1 as MutableState<Boolean>, state2 as MutableState<Boolean>,
    state3 as MutableState<Boolean>, state4 as MutableState<Boolean>,
)

/**
 * Wraps the plain uiState with rememberUpdatedState so that SettingsRow's click lambdas and
 * switches read the value from the latest recomposition. The cast to MutableState<Boolean> is not
 * checked at runtime, so callers must pass a state that holds a Boolean, because SettingsRow
 * writes true into it for the dialog row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ToggleActions(viewModel: SettingsViewModel, state: MutableState<*>, uiState: SettingsUiState) =
    SettingsRow(viewModel, state as MutableState<Boolean>, androidx.compose.runtime.rememberUpdatedState(uiState))
