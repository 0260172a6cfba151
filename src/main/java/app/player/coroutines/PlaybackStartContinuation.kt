/*
 * Starts on-demand or live playback for one request token. It first clears a matching pending
 * request. For series episodes it either resolves the episode inline, swapping in its URL and id,
 * or launches PlaybackRetryContinuation alongside. It then resolves stream info, stores the URL
 * and id, prepares playback, and may pause for a resume prompt before reporting the start. The
 * isCurrentRequest checks after lookups let a superseded request return quietly.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.remote.stalker.RefererHelper
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.playback.isNearlyWatched

class PlaybackStartContinuation(
    private val viewModel: PlayerViewModel,
    private val requestToken: Long,
    private val contentId: Long,
    private val providerId: Long,
    private val initialStreamUrl: String,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?,
    private val isRetry: Boolean,
    private val offerResume: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clear a pending request for this content (and this provider, when one is known)
        val knownProviderId = providerId.takeIf { it > 0L }
        val tracker = viewModel.pendingPlaybackTracker
        val pending = tracker.pendingRequest
        if (pending != null && pending.isActive && pending.contentId == contentId) {
            // With a known provider, only that provider's pending request is cleared. With
            // providerId 0 or below, any active pending request for this content is cleared.
            if (knownProviderId != null && knownProviderId > 0L) {
                if (pending.providerId == knownProviderId) {
                    tracker.pendingRequest = null
                }
            } else {
                tracker.pendingRequest = null
            }
        }

        var streamUrl = initialStreamUrl
        var resolvedContentId = contentId
        if (viewModel.currentContentType == ContentType.SERIES_EPISODE && providerId > 0L && viewModel.currentSeriesId != null) {
            val provider = viewModel.providerRepository.getProvider(providerId)
            // Inline resolution is used for Stalker portals or when the URL has a referer. A null
            // provider is treated like a non-Stalker one.
            if (provider?.type != ProviderType.STALKER_PORTAL && RefererHelper.refererFor(initialStreamUrl) == null) {
                // The given stream is used as is; the episode is resolved in the background
                scope.launch(
                    block = PlaybackRetryContinuation(
                        viewModel, requestToken, providerId, contentId, seasonNumber, episodeNumber
                    )
                )
            } else {
                val seriesId = viewModel.currentSeriesId ?: -1L
                val episode = viewModel.resolveEpisode(
                    requestToken, providerId, seriesId, contentId, seasonNumber, episodeNumber
                )
                // This check uses the original URL, because streamUrl has not been replaced yet.
                if (!viewModel.isCurrentRequest(initialStreamUrl, requestToken)) {
                    return
                }
                // A blank URL or an id of 0 or below from the episode is ignored, so the initial
                // value is kept.
                episode?.streamUrl?.takeIf { !it.isBlank() }?.let { streamUrl = it }
                episode?.id?.takeIf { it > 0L }?.let { resolvedContentId = it }
            }
        }

        val streamInfo = viewModel.resolveStreamInfo(
            streamUrl, resolvedContentId, providerId, viewModel.currentContentType
        )
        if (!viewModel.isCurrentRequest(initialStreamUrl, requestToken)) {
            return
        }
        if (streamInfo == null) {
            if (!viewModel.isCurrentRequest(initialStreamUrl, requestToken)) {
                return
            }
            viewModel.showPlayerNotice("No playable stream URL was available.", RecoveryType.SOURCE)
            return
        }

        viewModel.currentStreamUrl = streamUrl
        viewModel.currentContentId = resolvedContentId
        // From here, checks pass the possibly replaced streamUrl, the value just stored in
        // currentStreamUrl.
        if (!viewModel.isCurrentRequest(streamUrl, requestToken)) {
            return
        }
        if (!viewModel.preparePlayback(streamInfo, requestToken, isRetry)) {
            return
        }

        val type = viewModel.currentContentType
        val currentContentId = viewModel.currentContentId
        val currentProviderId = viewModel.currentProviderId
        // Resume is skipped when it is not offered, for live content, or when either id is -1.
        // Playback is then reported as started directly.
        if (!offerResume || type == ContentType.LIVE || currentContentId == -1L || currentProviderId == -1L) {
            viewModel.onPlaybackStarted(streamInfo)
            return
        }

        val history = viewModel.playbackHistoryRepository.getPlaybackHistory(currentContentId, currentProviderId, type)
        // A prompt needs a saved position over 5000 ms that isNearlyWatched rejects. For example,
        // a position of 4000 ms never prompts.
        if (viewModel.isCurrentRequest(streamUrl, requestToken) && history != null && history.resumePositionMs > 5000L
            && !isNearlyWatched(history.resumePositionMs, history.totalDurationMs)
        ) {
            // Pause and offer to continue from the saved position
            viewModel.playerEngine.pause()
            // onPlaybackStarted still runs afterwards, and the engine stays paused while the
            // prompt shows.
            viewModel.resumePrompt.value = ResumePromptState(true, history.resumePositionMs, viewModel.currentTitle)
        }
        viewModel.onPlaybackStarted(streamInfo)
    }
}
