package app.ui.settings

import androidx.compose.runtime.Composable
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
