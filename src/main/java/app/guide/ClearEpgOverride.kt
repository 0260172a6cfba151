/*
 * Removes a channel's EPG override in the repository with the same loading, error and refresh
 * handling as applying one. Loading is set and the error cleared first, and the error message is
 * stored on failure.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

internal suspend fun clearEpgOverride(
    model: EpgViewModel,
    channel: Channel
) {
    model.overrideStateFlow.update { it.copy(isLoading = true, error = null) }
    when (
        val result = model.repository.clearEpgOverride(
            providerId = channel.providerId,
            channelId = channel.id
        )
    ) {
        is Result.Error -> model.overrideStateFlow.update { state ->
            state.copy(isLoading = false, error = result.message)
        }
        else -> {
            // Non-error results leave isLoading untouched here.
            model.refreshAfterOverride()
            model.refreshGuideState()
        }
    }
}
