package app.guide

import androidx.compose.foundation.layout.BoxScope

import app.futures.concatThree
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bririro.domain.model.EpgOverrideCandidate
import app.ui.compose2.Text

class EpgOverrideCandidateItem(
    private val candidate: EpgOverrideCandidate,
    private val showHint: Boolean,
) {
    @Composable
    fun BoxScope.Content() { Column(H.b_2.q(H.N0_2.f(Modifier, 1.0f), 14, SettingsDividerSpacing.itemPadding), verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.itemSpacing)) { Row(modifier = H.N0_2.f(Modifier, 1.0f), horizontalArrangement = Arrangement.f, verticalAlignment = Alignment.x) { Text(candidate.displayName, color = SettingsColors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = app.ui.compose2.I_2.typography.j); if (showHint) Text(stringResource(2131755328), color = SettingsColors.accent, style = app.ui.compose2.I_2.typography.o) }; Text(concatThree(candidate.epgSourceName, "  •  ", candidate.xmltvChannelId), color = SettingsColors.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 2, style = app.ui.compose2.I_2.typography.l) } }
}
