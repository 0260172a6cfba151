/*
 * Binds a channel to an EPG override candidate through the repository. It first marks the override
 * state as loading with no error, then either stores the error message or refreshes.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.EpgOverrideCandidate
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

internal suspend fun applyEpgOverride(
    model: EpgViewModel,
    channel: Channel,
    candidate: EpgOverrideCandidate
) {
    model.overrideStateFlow.update { it.copy(isLoading = true, error = null) }
    when (
        val result = model.repository.setEpgOverride(
            providerId = channel.providerId,
            channelId = channel.id,
            epgSourceId = candidate.epgSourceId,
            xmltvChannelId = candidate.xmltvChannelId
        )
    ) {
        is Result.Error -> model.overrideStateFlow.update { state ->
            state.copy(isLoading = false, error = result.message)
        }
        else -> {
            // Any non-error result, not only success, runs both refreshes, and this function
            // leaves isLoading true on that path.
            model.refreshAfterOverride()
            model.refreshGuideState()
        }
    }
}
