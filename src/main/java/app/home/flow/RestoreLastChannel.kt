/*
 * Starts playback once on the home screen, preferring the live channel most recently watched over
 * the first channel in the given list. History is read once, filtered to live content and resolved
 * to channels by id. Playback runs in restore mode and is skipped if a restore was already tried
 * or a channel is already pending.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import app.library.browse.ContentRepository2
import app.library.browse.ContentRepository
import kotlinx.coroutines.flow.first

internal suspend fun restoreLastChannel(channels: List<Channel>, viewModel: HomeViewModel, timestamp: Long) {
    // Any failure during the history lookup becomes null, so playback falls back to the list.
    val lastChannel = runCatching {
        val liveHistory = (viewModel.contentRepository as ContentRepository).observeRecentHistory(12, timestamp).first()
            .filter { it.contentType == ContentType.LIVE }
        if (liveHistory.isEmpty()) {
            null
        } else {
            // Prefer the most recently watched channel, else any channel found for the history entries
            (viewModel.contentRepository2 as ContentRepository2).observeChannelsByIds(liveHistory.map { it.contentId }).first()
                .firstOrNull { it.id == liveHistory.first().contentId }
                ?: (viewModel.contentRepository2 as ContentRepository2).observeChannelsByIds(liveHistory.map { it.contentId }).first().firstOrNull()
        }
    }.getOrNull()
    // With no history match and an empty list, nothing is played.
    val initialChannel = lastChannel ?: channels.firstOrNull() ?: return
    if (!viewModel.restoreAttempted && viewModel.uiState.value.pendingChannel == null) {
        viewModel.restoreAttempted = true
        viewModel.playChannel(initialChannel, restoreMode = true)
    }
}
