package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.CoroutineScope

// The steps the given PlayerViewModelFunction's player branches call, under its names.

/**
 * The channel as its playing variant (the selected one, else the one with its id): the variant's id and address, with
 * the variant marked selected; a channel with no variants is itself. Null when its variants hold none to play.
 */
fun Channel.resolveLiveVariant(): Channel? {
    if (variants.isEmpty()) return this
    val variant = currentVariant ?: return null
    return copy(id = variant.rawChannelId, streamUrl = variant.streamUrl.ifEmpty { streamUrl }, selectedVariantId = variant.rawChannelId)
}

/** The channel with the variant [variantId] selected; null when it has no such variant. */
fun Channel.withSelectedVariant(variantId: Long): Channel? =
    if (variants.any { it.rawChannelId == variantId }) copy(selectedVariantId = variantId) else null

/** The frame at the previewed position (selector 1): the given PlayerArtworkLoader for request [requestId]. */
class SeekThumbnailCoroutine(
    private val positionMs: Long,
    private val requestId: Long,
    private val viewModel: PlayerViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlayerArtworkLoader(viewModel, url, positionMs, requestId).load()
}

/** The speed chosen in the player kept (selector 6): the given setPlaybackSpeed (PlaybackSpeedCoroutine.kt). */
class PlaybackSpeedCoroutine(
    private val viewModel: PlayerViewModel,
    private val speed: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setPlaybackSpeed(viewModel, speed)
}

/**
 * Tunes to the variant chosen (selector 5): the given tuneChannel (ChannelTuneCoroutine.kt): the variant's choice
 * saved, its stream resolved and applied for request [token], the guide following.
 */
class ChannelTuneCoroutine(
    private val variantId: Long,
    private val token: Long,
    private val viewModel: PlayerViewModel,
    private val channel: Channel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tuneChannel(viewModel, channel, variantId, token)
}

/** The engine's track lists and video choice as the track branches (selectors 2-4) reach them: its TrackManager. */
val app.playback.Media3PlayerEngine.audioRouting: app.playback.Media3PlayerEngine.TrackManager get() = trackManager

/** The quality chosen ("__auto__": the player's own choice). */
var app.playback.Media3PlayerEngine.TrackManager.selectedQualityId: String
    get() = selectedVideoTrackId
    set(value) { selectedVideoTrackId = value }

/** The video tracks (qualities) the track dialog lists. */
val app.playback.Media3PlayerEngine.TrackManager.tracks: kotlinx.coroutines.flow.MutableStateFlow<List<app.playback.PlayerTrack>> get() = _videoTracks

/**
 * The override that plays the track [trackId] of [type] in [tracks] (its format's id, else the group's hash and the
 * index, as the engine names tracks); null when none is so named.
 */
@Suppress("UNUSED_PARAMETER")
fun app.playback.Media3PlayerEngine.TrackManager.find(
    tracks: androidx.media3.common.Tracks,
    type: Int,
    trackId: String,
): androidx.media3.common.TrackSelectionOverride? {
    for (group in tracks.groups) {
        if (group.type != type) continue
        for (index in 0 until group.length) {
            val format = group.mediaTrackGroup.getFormat(index)
            if ((format.id ?: "${group.mediaTrackGroup.hashCode()}_$index") == trackId) {
                return androidx.media3.common.TrackSelectionOverride(group.mediaTrackGroup, index)
            }
        }
    }
    return null
}
