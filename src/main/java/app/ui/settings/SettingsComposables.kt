/*
 * Compose TV settings panels. One is an info row with two stacked texts beside an accent label.
 * Upload and download panels each show an arrow, a title and a muted caption. Two panes only wrap
 * SettingsSportsPane and VpnSettingsPane. The scoped overloads at the end ignore their scope, call
 * the plain version and return Unit, so they fit a caller that expects a result of type Any.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R
import app.ui.theme.Spacing
import app.ui.theme.AppColors

@Composable
internal fun infoContent() {
            // Full width with SpaceBetween, so the text column sits at the start and the accent
            // label at the end, both centred vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Spacing.small, vertical = Spacing.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the column all width the label leaves free, so long copy wraps
                // instead of squeezing the label.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.settings_cinema_copy_backend),
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Dimmed twice: it uses the secondary colour and lowers its alpha to 0.6.
                    Text(
                        text = stringResource(R.string.settings_cinema_copy_sync_boundaries),
                        color = AppColors.textSecondary.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Not weighted, so it keeps its natural width at the row's end.
                Text(
                    text = stringResource(R.string.settings_cinema_copy_security),
                    color = AppColors.accent,
                    style = MaterialTheme.typography.labelLarge
                )
            }
}

@Composable
internal fun sportsPaneContent() {
            // Nothing is added around the pane; this gives the LazyItemScope overload below a
            // plain target to call.
            SettingsSportsPane()
}

@Composable
internal fun upContent() {
            // Three centred texts, spaced by Spacing.small, with Spacing.large padding on every
            // side.
            Column(
                modifier = Modifier.padding(Spacing.large),
                verticalArrangement = Arrangement.spacedBy(Spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The arrow uses the title's colour so the two read as one heading.
                Text(
                    "↓",
                    color = AppColors.secondaryAccent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    stringResource(R.string.settings_panel_upload),
                    color = AppColors.secondaryAccent,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
                // Same caption resource as the download panel's last line.
                Text(
                    stringResource(R.string.settings_panel_last_x),
                    color = AppColors.textMuted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
}

@Composable
internal fun vpnPaneContent() {
            VpnSettingsPane()
}

@Composable
internal fun downContent() {
            // Same layout as upContent; only the arrow glyph, the accent colour and the title
            // resource differ.
            Column(
                modifier = Modifier.padding(Spacing.large),
                verticalArrangement = Arrangement.spacedBy(Spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "↑",
                    color = AppColors.accent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    stringResource(R.string.settings_panel_download),
                    color = AppColors.accent,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    stringResource(R.string.settings_panel_last_x),
                    color = AppColors.textMuted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
}

// settingsB: the forms the given DispatchingFunction3 calls (each in its scope, a result).
@Composable internal fun infoContent(scope: androidx.compose.foundation.layout.BoxScope): Any { infoContent(); return Unit }
/**
 * The BoxScope argument is unused; returning Unit as Any meets the caller's result type.
 */
@Composable internal fun upContent(scope: androidx.compose.foundation.layout.BoxScope): Any { upContent(); return Unit }
@Composable internal fun downContent(scope: androidx.compose.foundation.layout.BoxScope): Any { downContent(); return Unit }
/**
 * Takes a LazyItemScope instead of a BoxScope to match a lazy-list caller; the scope is still
 * ignored.
 */
@Composable internal fun vpnPaneContent(scope: androidx.compose.foundation.lazy.LazyItemScope): Any { vpnPaneContent(); return Unit }
@Composable internal fun sportsPaneContent(scope: androidx.compose.foundation.lazy.LazyItemScope): Any { sportsPaneContent(); return Unit }
