package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.SettingsColors

/** The settings' card that opens the provider setup for a further provider (at the end of EPG Sources). */
@Composable
fun AddFurtherProviderCard(onAddProvider: () -> Unit) {
    TvClickableSurface(onClick = onAddProvider, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Add provider", color = SettingsColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
            Text("Xtream Codes, M3U or Stalker portal", color = SettingsColors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
    }
}
