/*
 * Loads a channel by ID and, unless a newer playback request has replaced this one, publishes it
 * to the view model and playback session. For a found channel it updates the title, stream URL and
 * source label. For live content it also applies saved preferences and loads the EPG, then
 * refreshes channel details.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

internal fun PlayerViewModel.loadChannel(channelId: Long, requestedTimeMs: Long, streamUrl: String) {
        viewModelScope.launch {
            val channel = channelRepository.getChannel(channelId)
            if (!isCurrentPlaybackRequest(streamUrl, requestedTimeMs)) return@launch

            channelState.value = channel
            channel?.let { playbackSession.channel.value = it }
            // This runs even when the lookup returned null.
            onChannelChanged()
            channel?.let { track ->
                currentTitle = track.name.ifBlank { currentTitle }
                currentTitleState.value = currentTitle
                // During catch-up the existing URL is kept instead of the channel's primary one.
                currentStreamUrl = if (streamSourceLabel == "Catch-up") currentStreamUrl else track.streamUrl
                // Checked in order: a catch-up label stays, then an exact primary URL match, then
                // a match in the alternative streams, else Direct.
                updateStreamSourceLabel(
                    when {
                        streamSourceLabel == "Catch-up" -> "Catch-up"
                        streamUrl == track.streamUrl -> "Primary"
                        track.alternativeStreams.contains(streamUrl) -> "Alternate"
                        else -> "Direct"
                    }
                )
                if (currentContentType == ContentType.LIVE) {
                    applySavedChannelPreferences(track)
                    loadEpgForChannel(currentProviderId, track.streamId, track.id, track.epgChannelId)
                }
                refreshChannelDetails(track)
            }
        }
    }
