/*
 * Renders the row for one guide-data override candidate. A full-width column holds a top row and a
 * source line. The top row puts the display name, cut to one ellipsized line, at the start and an
 * optional accent-coloured hint at the end. The second line joins the guide source name and XMLTV
 * channel id with a bullet separator.
 */
package app.guide

import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.tv.material3.MaterialTheme

import androidx.compose.foundation.layout.BoxScope

import app.futures.concatThree
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bririro.domain.model.EpgOverrideCandidate
import androidx.tv.material3.Text

/**
 * showHint only toggles the trailing hint text; the candidate supplies every other string shown.
 */
class EpgOverrideCandidateItem(
    private val candidate: EpgOverrideCandidate,
    private val showHint: Boolean,
) {
    /**
     * SpaceBetween pushes the hint to the row's far edge. The source line allows two lines before
     * ellipsizing, so a long channel id can wrap once. The hint text is read from a fixed numeric
     * string resource id.
     */
    @Composable
    fun BoxScope.Content() { Column(Modifier.fillMaxWidth(1.0f).padding(horizontal = 14.dp, vertical = SettingsDividerSpacing.itemPadding), verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.itemSpacing)) { Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) { Text(candidate.displayName, color = SettingsColors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyLarge); if (showHint) Text(stringResource(2131755328), color = SettingsColors.accent, style = MaterialTheme.typography.labelSmall) }; Text(concatThree(candidate.epgSourceName, "  •  ", candidate.xmltvChannelId), color = SettingsColors.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodySmall) } }
}

/** A guide-data candidate's row content ([EpgOverrideCandidateItem]; [isCurrent]: the mapping in use, hinted). */
internal fun EpgOverrideCandidateContent(candidate: EpgOverrideCandidate, isCurrent: Boolean): @Composable BoxScope.() -> Unit =
    { with(EpgOverrideCandidateItem(candidate, isCurrent)) { Content() } }
