package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.SettingsCardCornerRadius
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsRowHorizontalPadding
import app.ui.theme.SettingsRowVerticalPadding

/**
 * A full-width settings row that opens something when clicked: [title] on the left and the
 * current [value] (or a [subtitle] under the title) in the accent colour. A disabled row is
 * dimmed and takes no click; [contentPadding] indents child rows.
 */
@Composable
fun ClickableSettingsRow(
    title: String,
    value: String? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    contentPadding: Dp = 0.dp,
    subtitle: String? = null
) {
    val alpha = if (isEnabled) 1f else 0.4f
    TvClickableSurface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = contentPadding),
        enabled = isEnabled,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            contentColor = SettingsColors.TextPrimary,
            focusedContainerColor = SettingsColors.accent.copy(alpha = 0.15f),
            focusedContentColor = SettingsColors.TextPrimary
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = SettingsColors.TextPrimary.copy(alpha = alpha),
                    style = MaterialTheme.typography.bodyMedium
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = SettingsColors.TextSecondary.copy(alpha = 0.8f * alpha),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            if (value != null) {
                Text(
                    text = value,
                    color = SettingsColors.accentText.copy(alpha = alpha),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
