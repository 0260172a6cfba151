package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Provider
import com.bririro.app.ui.screens.settings.SettingsViewModel

/*
 * settingsR2: a section of the given SettingsListContent that the built screen (SettingsScreenSections) draws, under
 * the name SettingsListContent calls.
 */

/** The EPG sources' action under their card: sync every enabled source (SettingsListContent's EpgActions). */
@Composable
fun EpgActions(viewModel: SettingsViewModel) {
    ClickableSettingsRow(title = "Sync all EPG sources", value = null, onClick = { viewModel.syncAllEpgSources() })
}

/**
 * SettingsListContent's sections 8 and 9 (the nav's VPN and Sports entries), both without arguments: the given VPN
 * pane and the Sports pane the built screen draws there (GUESS from their place: no string or argument tells more).
 */
@Composable
fun NoticeSection() = VpnSettingsPane()

@Composable
fun AboutSection() = SettingsSportsPane()

/*
 * SettingsListContent's EPG rows, one item each: the given item classes (EpgSourceRowContent, ProviderEpgRow,
 * ProviderEpgSourcesItem, the compiled forms of its `items(list) { ... }` bodies) drawn for the one entry.
 */
@Composable
fun LazyItemScope.EpgSourceRow(source: EpgSource, viewModel: SettingsViewModel, uiState: SettingsUiState) =
    EpgSourceRowContent(listOf(source), viewModel, uiState).invoke(this, 0, currentComposer, 0)

@Composable
fun LazyItemScope.ProviderEpgRow(provider: Provider, uiState: SettingsUiState, viewModel: SettingsViewModel) =
    ProviderEpgRow(arrayListOf(provider), uiState, viewModel).invoke(this, 0, currentComposer, 0)

@Composable
fun LazyItemScope.ProviderEpgAssignmentRow(provider: Provider, uiState: SettingsUiState, epgSources: List<EpgSource>, viewModel: SettingsViewModel) =
    ProviderEpgSourcesItem(arrayListOf(provider), uiState, epgSources, viewModel).invoke(this, 0, currentComposer, 0)
