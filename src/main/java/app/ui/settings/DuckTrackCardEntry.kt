@file:JvmName("DuckTrackCardKt")
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.bririro.app.ui.screens.settings.SettingsViewModel

/** The settings' media-sync card as composable callers place it: the given compiled card, on their composer. */
@Composable
fun DuckTrackConnectCard(viewModel: SettingsViewModel) = DuckTrackConnectCard(viewModel, currentComposer, 0)
