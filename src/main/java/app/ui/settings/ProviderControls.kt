/*
 * Builds the playlist and provider section of the settings screen as focusable TV rows.
 * DuckTvProviderControls stacks action buttons, an interval chip row, ON/OFF toggles and a
 * User-Agent editor. None of these rows keeps the setting itself: each shows a value read from
 * SettingsUiState or from a view-model flow and sends any change back through a SettingsViewModel
 * setter, so a row changes on screen only after that state changes. The ProviderControls object
 * and the top-level functions expose the same pieces to other callers, some of which pass extra
 * scope, composer or changed arguments.
 */
package app.ui.settings

import com.bririro.app.R
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import app.ui.theme.CornerRadius
import app.compose.focus.TvClickableSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Lays out the whole provider card; the click lambdas only call view-model setters, so what each
 * row shows comes back through the next recomposition.
 */
@Composable
private fun DuckTvProviderControls(
    state: SettingsUiState,
    viewModel: SettingsViewModel,
    onOpenGroupCategories: () -> Unit,
) {
    // Modifier order matters here: the bottom padding comes before background, so the gap below
    // the card stays untinted, while the last padding insets the content inside the tinted rounded
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.md)
            .background(Color.Unspecified.copy(alpha = 0.05f), RoundedCornerShape(CornerRadius.md))
            .padding(Spacing.lg),
        verticalArrangement = Arrangement.spacedBy(Spacing.md)
    ) {
        Text(
            text = "Playlist Management",
            color = Color.Unspecified,
            style = MaterialTheme.typography.titleLarge
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm)
        ) {
            // The three buttons only forward clicks; refreshing, clearing and navigating to
            // categories happen in the view model or in the caller's lambda.
            ProviderActionButton(label = "Refresh Playlist") {
                viewModel.refreshPlaylist()
            }
            ProviderActionButton(label = "Clear Playlist") { viewModel.clearPlaylist() }
            ProviderActionButton(label = "Manage Categories", onClick = onOpenGroupCategories)
        }

        // Update Interval Selector
        ProviderIntervalRow(
            label = "Playlist update interval",
            currentHours = state.playlistUpdateIntervalHours,
            onSelect = { viewModel.setPlaylistUpdateIntervalHours(it) }
        )

        // These toggles read their values from the state snapshot passed in, unlike the last three
        // toggles, which collect view-model flows directly.
        ProviderToggleRow(
            label = "Update playlist on app start",
            checked = state.playlistUpdateOnBoot,
            onCheckedChange = { viewModel.setPlaylistUpdateOnBoot(it) }
        )

        ProviderToggleRow(
            label = "Confirm exit on second BACK",
            checked = state.confirmExitOnBack,
            onCheckedChange = { viewModel.setConfirmExitOnBack(it) }
        )

        ProviderToggleRow(
            label = "Include Live TV when syncing",
            checked = state.includeLiveTvSync,
            onCheckedChange = { viewModel.setIncludeLiveTvSync(it) }
        )

        ProviderToggleRow(
            label = "Include VOD (Movies & Series) when syncing",
            checked = state.includeVodSync,
            onCheckedChange = { viewModel.setIncludeVodSync(it) }
        )

        ProviderToggleRow(
            label = "Include extended channels (other countries)",
            checked = state.includeExtendedChannels,
            onCheckedChange = { viewModel.setIncludeExtendedChannels(it) }
        )

        ProviderToggleRow(
            label = "Include adult content",
            checked = state.includeAdultContent,
            onCheckedChange = { viewModel.setIncludeAdultContent(it) }
        )

        ProviderToggleRow(
            label = "Use alternate server (impeditor)",
            checked = state.useAlternateServer,
            onCheckedChange = { viewModel.setUseAlternateServer(it) }
        )

        ProviderUserAgentRow(
            userAgent = state.customUserAgent,
            onChange = { viewModel.setCustomUserAgent(it) }
        )

        // collectAsStateWithLifecycle subscribes while the composition's lifecycle is at least
        // STARTED and holds the last value otherwise; each of these three toggles collects its own
        // flow separately.
        ProviderToggleRow(
            label = stringResource(R.string.sports_beta_enabled_label),
            checked = viewModel.sportsBetaEnabled.collectAsStateWithLifecycle().value,
            onCheckedChange = { viewModel.setSportsBetaEnabled(it) }
        )

        ProviderToggleRow(
            label = stringResource(R.string.fantasy_enabled_label),
            checked = viewModel.fantasyEnabled.collectAsStateWithLifecycle().value,
            onCheckedChange = { viewModel.setFantasyEnabled(it) }
        )

        ProviderToggleRow(
            label = stringResource(R.string.analytics_enabled_label),
            checked = viewModel.analyticsEnabled.collectAsStateWithLifecycle().value,
            onCheckedChange = { viewModel.setAnalyticsEnabled(it) }
        )

        DuckTrackConnectCard(viewModel = viewModel)
    }
}

@Composable
private fun ProviderActionButton(label: String, onClick: () -> Unit) {
    // A focusedScale of 1.0f keeps the button from growing on focus, so the alpha step of the
    // container colour, from 0.2 to 0.45, is the only focus cue.
    TvClickableSurface(
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CornerRadius.sm)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.TextPrimary.copy(alpha = 0.2f),
            focusedContainerColor = AppColors.TextPrimary.copy(alpha = 0.45f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp),
            color = Color.Unspecified,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Toggle row with no local state: a click asks for the opposite of checked, and the label flips
 * between ON and OFF only when the caller passes the new value back in.
 */
@Composable
private fun ProviderToggleRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The whole row is the click target, and the value is reported as !checked; for example, a row
    // showing OFF sends true.
    TvClickableSurface(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CornerRadius.sm)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = Color.Unspecified.copy(alpha = 0.08f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.xs, vertical = Spacing.sm),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = Color.Unspecified,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = if (checked) "ON" else "OFF",
                color = if (checked) AppColors.TextPrimary else AppColors.TextSecondary,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Chip row for the refresh interval; a chip is highlighted only when its hours equal currentHours
 * exactly, so a stored value outside the list, such as 8, leaves no chip selected.
 */
@Composable
private fun ProviderIntervalRow(label: String, currentHours: Int, onSelect: (Int) -> Unit) {
    // Holds the same six values as PROVIDER_INTERVAL_HOURS; intervalOptionLabel indexes that
    // shared list, so the two lists must stay in the same order for index-based labels to match
    // these chips.
    val intervals = listOf(6, 12, 24, 36, 48, 72)
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = label,
            color = Color.Unspecified,
            style = MaterialTheme.typography.titleMedium
        )
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Example: with currentHours = 24, only the "24h" chip gets the 0.32-alpha container
            // and the unspecified text colour, while the other five chips use the faint container
            // and secondary text.
            intervals.forEach { h ->
                val selected = h == currentHours
                TvClickableSurface(
                    onClick = { onSelect(h) },
                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (selected) AppColors.TextPrimary.copy(alpha = 0.32f)
                         else Color.Unspecified.copy(alpha = 0.06f),
                        focusedContainerColor = AppColors.TextPrimary.copy(alpha = 0.5f)
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
                ) {
                    Text(
                        text = "${h}h",
                        color = if (selected) Color.Unspecified else AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }
}

/**
 * Two-mode editor: a summary surface that switches to a single-line text field on click, and back
 * to the summary when the field loses focus after having held it.
 */
@Composable
private fun ProviderUserAgentRow(userAgent: String, onChange: (String) -> Unit) {
    val isEditing = remember { mutableStateOf(false) }
    // Keying the draft on userAgent resets it whenever the stored value changes, so after a commit
    // the summary shows the value that was saved, not a stale draft.
    val editValue = remember(userAgent) { mutableStateOf(userAgent) }
    val focusRequester = remember { FocusRequester() }
    // Guards against a focus callback that reports no focus before the requested focus arrives;
    // without this flag that callback would end editing at once.
    val hadFocus = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = "Custom User-Agent",
            color = Color.Unspecified,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "Empty = use system default. Applied to all HTTP requests (Xtream, EPG, M3U). Press OK to edit.",
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        if (isEditing.value) {
            // Because this effect sits inside the editing branch, it runs again each time editing
            // starts, moving focus into the field so the remote can type without another key
            // press.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            BasicTextField(
                value = editValue.value,
                onValueChange = { editValue.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Unspecified.copy(alpha = 0.1f), RoundedCornerShape(CornerRadius.sm))
                    .padding(Spacing.md)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        // Commit the edited value once the field loses focus
                        if (focusState.hasFocus) {
                            hadFocus.value = true
                        } else if (hadFocus.value) {
                            hadFocus.value = false
                            // onChange is called only for a changed draft; for example, with
                            // userAgent "A" and a draft still "A", editing closes without a setter
                            // call.
                            if (editValue.value != userAgent) onChange(editValue.value)
                            isEditing.value = false
                        }
                    },
                textStyle = MaterialTheme.typography.titleMedium.copy(color = Color.Unspecified),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.TextPrimary)
            )
        } else {
            TvClickableSurface(
                onClick = { isEditing.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CornerRadius.sm)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = Color.Unspecified.copy(alpha = 0.06f),
                    focusedContainerColor = Color.Unspecified.copy(alpha = 0.14f)
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.md, vertical = Spacing.md),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the draft, not userAgent; between commits the two are equal because of
                    // the keyed remember above, and a blank draft shows "(system default)" in
                    // secondary colour.
                    Text(
                        text = if (editValue.value.isBlank()) "(system default)" else editValue.value,
                        color = if (editValue.value.isBlank()) AppColors.TextSecondary else Color.Unspecified,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = "Edit ▸",
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}

/**
 * Shown in place of a provider list: an empty-state message followed by one full-width add button.
 */
@Composable
private fun ProvidersEmptyState(onAdd: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.sm, bottom = Spacing.sm)
    ) {
        TvEmptyState(
            title = stringResource(R.string.no_providers),
            message = stringResource(R.string.no_providers_description),
            modifier = Modifier.fillMaxWidth()
        )
        // When focused, the colours invert to a TextPrimary container with black text, which is
        // the focus cue here because no scale is set.
        TvClickableSurface(
            onClick = onAdd,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(CornerRadius.md)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = AppColors.TextPrimary.copy(alpha = 0.16f),
                contentColor = AppColors.TextPrimary,
                focusedContainerColor = AppColors.TextPrimary,
                focusedContentColor = Color.Black
            )
        ) {
            Text(
                text = stringResource(R.string.add_provider_action),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                color = Color.Unspecified,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    }

/** The provider controls under the names their compiled callers call (DialogContentLambda restarts the block). */
object ProviderControls {
    @JvmStatic
    @Composable
    fun duckTvProviderControls(state: SettingsUiState, viewModel: SettingsViewModel, onOpenGroupCategories: () -> Unit) =
        DuckTvProviderControls(state, viewModel, onOpenGroupCategories)

    @JvmStatic
    @Composable
    fun actionButton(label: String, onClick: () -> Unit) = ProviderActionButton(label, onClick)

    @JvmStatic
    @Composable
    fun intervalRow(label: String, currentHours: Int, onSelect: (Int) -> Unit) = ProviderIntervalRow(label, currentHours, onSelect)

    /** An interval chip's label (ResultDispatcher, mode 1): the [index]th of the row's hours, bold while [selected]. */
    @JvmStatic
    @Composable
    fun intervalOptionLabel(index: Int, selected: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any {
        Text(
            text = "${PROVIDER_INTERVAL_HOURS[index]}h",
            color = if (selected) Color.Unspecified else AppColors.TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
        )
        // Returns Unit as Any to fit the declared return type; the chip text was already emitted
        // by the Text call above.
        return Unit
    }

    /** app/pin/ItemActionDispatcher: a button "Select" that runs [onClick] (compiled form). */
    @JvmStatic
    fun actionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Select", onClick, composer, changed)

    /**
     * The User-Agent row's summary (its surface's content; app/pin/ActionDispatcher, kind 8, compiled form): the
     * draft in [editValue], "(system default)" when blank, and "Edit ▸" at the end.
     */
    @JvmStatic
    fun userAgentField(editValue: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.runCompiled(composer, changed) {
            // The state is untyped, so a null or non-String value becomes an empty string and the
            // row shows "(system default)", the same blank rule as the summary in
            // ProviderUserAgentRow.
            val value = editValue.value as? String ?: ""
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.md, vertical = Spacing.md),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (value.isBlank()) "(system default)" else value,
                    color = if (value.isBlank()) AppColors.TextSecondary else Color.Unspecified,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = "Edit ▸", color = AppColors.TextPrimary, style = MaterialTheme.typography.labelLarge)
            }
        }
}

/** The hours a playlist's (and the guide's) refresh interval row offers. */
internal val PROVIDER_INTERVAL_HOURS = listOf(6, 12, 24, 36, 48, 72)

// settingsR2: SettingsListContent's name for the providers' empty state (its section 0 shows it in place of the
// provider list when there are no providers: the same one add action).
@Composable
internal fun AddProviderCard(onAddProvider: () -> Unit) = ProvidersEmptyState(onAdd = onAddProvider)

// settingsR2: SettingsListContent's first item of its providers section (the state, the view model and the
// provider-id route the built screen hands this block too: Manage Categories opens the active provider's categories).
// GUESS from those arguments: the block's place as a "header" above the provider list no string tells.
@Composable
internal fun ProviderSectionHeader(uiState: SettingsUiState, viewModel: SettingsViewModel, onNavigateToParentalControl: (Long) -> Unit) =
    DuckTvProviderControls(uiState, viewModel) { uiState.activeProvider?.let { onNavigateToParentalControl(it.id) } }

// settingsC: SettingsPageContent's kind 0 (the state, the view model, the provider-id route, a lazy item): the
// providers' header item above.
@Composable
fun providerItem(state: SettingsState, viewModel: SettingsViewModel, onNavigateToParentalControl: (Long) -> Unit, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    ProviderSectionHeader(state as SettingsUiState, viewModel, onNavigateToParentalControl)
    return Unit
}
