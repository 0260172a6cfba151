package app.guide

import androidx.compose.foundation.layout.BoxScope

import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.Text
import java.text.SimpleDateFormat
import java.util.Date

class EpgDateLabel(private val timestamp: Long, private val dateFormat: SimpleDateFormat) {
    @Composable
    fun BoxScope.Content() {
        // The first line shows the relative label from formatRelativeLabel, and the second shows
        // the absolute date from dateFormat for the same timestamp.
        Column(H.b_2.q(Modifier, SettingsDividerSpacing.labelPadding, 10), verticalArrangement = Arrangement.spacedBy(2.dp)) { Text(formatRelativeLabel(timestamp), style = app.ui.compose2.I_2.typography.m); Text(dateFormat.format(Date(timestamp)), color = SettingsColors.textSecondary, style = app.ui.compose2.I_2.typography.l) }
    }
}
