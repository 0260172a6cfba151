package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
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

/** The heading of a settings section: [title] in the accent colour over its [supportingText]. */
@Composable
fun SettingsSectionHeader(title: String, supportingText: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = title,
            color = SettingsColors.accentText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        if (supportingText != null) {
            Text(
                text = supportingText,
                color = SettingsColors.TextSecondary.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** A read-only settings row: [title] on the left, its current [value] on the right. */
@Composable
fun SettingsRow(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsRowHorizontalPadding, vertical = SettingsRowVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = SettingsColors.TextPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            color = SettingsColors.TextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A settings row holding an on/off switch: clicking the row flips [checked] through
 * [onCheckedChange]. A disabled row is dimmed and takes no click; [contentPadding] indents child rows.
 */
@Composable
fun SwitchSettingsRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    subtitle: String? = null,
    isEnabled: Boolean = true,
    contentPadding: Dp = 0.dp
) {
    val alpha = if (isEnabled) 1f else 0.4f
    TvClickableSurface(
        onClick = { onCheckedChange(!checked) },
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
            // The row takes the click, so the switch only shows the state.
            Switch(
                checked = checked,
                onCheckedChange = null,
                enabled = isEnabled,
                colors = SwitchDefaults.colors(checkedTrackColor = SettingsColors.accent)
            )
        }
    }
}

/**
 * One entry of the settings section list: the [icon] glyph in [iconTint] before the [label]. The
 * [selected] entry keeps a tinted background and bold label while focus is elsewhere.
 */
@Composable
fun SettingsNavItem(
    label: String,
    icon: String,
    iconTint: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TvClickableSurface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(SettingsCardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) SettingsColors.accent.copy(alpha = 0.15f) else Color.Transparent,
            contentColor = SettingsColors.TextPrimary,
            focusedContainerColor = SettingsColors.accent.copy(alpha = 0.3f),
            focusedContentColor = SettingsColors.TextPrimary
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = icon,
                color = iconTint,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = label,
                color = if (selected) SettingsColors.TextPrimary else SettingsColors.TextSecondary,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
