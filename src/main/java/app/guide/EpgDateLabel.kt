/*
 * Draws a two-line date label for a timestamp: a relative label from formatRelativeLabel above the
 * same instant formatted with the caller's SimpleDateFormat, in smaller secondary-coloured text.
 */
package app.guide

import androidx.compose.foundation.layout.padding

import androidx.tv.material3.MaterialTheme

import androidx.compose.foundation.layout.BoxScope

import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import java.text.SimpleDateFormat
import java.util.Date

class EpgDateLabel(private val timestamp: Long, private val dateFormat: SimpleDateFormat) {
    @Composable
    fun BoxScope.Content() {
        // Both lines read the same timestamp, which Date takes as epoch milliseconds; the 2.dp
        // spacing separates the relative label from the formatted date.
        Column(Modifier.padding(horizontal = SettingsDividerSpacing.labelPadding, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) { Text(formatRelativeLabel(timestamp), style = MaterialTheme.typography.labelLarge); Text(dateFormat.format(Date(timestamp)), color = SettingsColors.textSecondary, style = MaterialTheme.typography.bodySmall) }
    }
}
