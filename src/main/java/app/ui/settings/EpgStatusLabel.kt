/*
 * Renders a small status text for an EPG source, choosing both its wording and its color from the
 * enabled flag and offsetting it with start padding.
 */
package app.ui.settings

import app.ui.theme.SettingsColors
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme as AppTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsDividerSpacing
import com.bririro.domain.model.EpgSource

/**
 * Compact "ON"/"OFF" status label for an EPG source.
 */
@Composable
internal fun EpgStatusLabel(source: EpgSource) {
    val label = if (source.enabled) "ON" else "OFF"
    // Enabled sources use a fixed ARGB literal, while disabled ones use the muted settings color.
    val color = if (source.enabled) Color(0xFF66BB6A) else SettingsColors.Muted
    Text(
        label,
        Modifier.padding(start = SettingsDividerSpacing.Small),
        color,
        style = AppTheme.typography.labelSmall,
    )
}
