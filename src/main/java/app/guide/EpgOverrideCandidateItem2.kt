/*
 * Draws one row of the EPG override candidate list as a TV clickable surface for the candidate at
 * the given index. It compares that candidate with the current mapping in the UI state to pick its
 * colours. It hands clicks to a remembered ChannelActionCallback built from the state, onSelect
 * and the candidate.
 */
package app.guide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import app.compose.focus.TvClickableSurface
import app.pin.ChannelActionCallback
import app.ui.theme.SettingsColors
import app.ui.theme.AppBorders
import app.ui.theme.AppGaps
import com.bririro.domain.model.EpgOverrideCandidate

internal class EpgOverrideCandidateItem2(
    private val candidates: List<EpgOverrideCandidate>,
    private val state: EpgOverrideUiState,
    private val onSelect: (EpgOverrideCandidate) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within candidates, or the list lookup throws
        // IndexOutOfBoundsException.
        val candidate = candidates[index]
        // The candidate is current when it matches both the EPG source and the XMLTV channel of the mapping.
        val isCurrent = state.currentMapping?.epgSourceId == candidate.epgSourceId &&
            state.currentMapping?.xmltvChannelId == candidate.xmltvChannelId
        // The callback is remembered with state, onSelect and candidate as keys, so it is rebuilt
        // only when one of them changes.
        TvClickableSurface(
            onClick = remember(state, onSelect, candidate) { ChannelActionCallback(state, onSelect, candidate) as () -> Unit },
            modifier = Modifier.fillMaxWidth(1.0f),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isCurrent) SettingsColors.Highlight else SettingsColors.Surface,
                contentColor = SettingsColors.OnSurface,
                focusedContainerColor = SettingsColors.Highlight,
                focusedContentColor = SettingsColors.OnSurface,
            ),
            shape = ClickableSurfaceDefaults.shape(
                shape = RoundedCornerShape(14.dp),
            ),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = AppBorders.focusBorder(RoundedCornerShape(14.dp), AppGaps.TinyGap),
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
            content = EpgOverrideCandidateContent(candidate, isCurrent),
        )
    }
}
