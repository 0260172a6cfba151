package app.playback.rewind

import com.bririro.domain.model.StreamInfo
import java.io.File

/** Local rewind of a live HLS stream: reads its media playlist (the best variant of a master) and captures its segments. */
internal class HlsRewinder(
    session: LiveRewindManager,
    streamInfo: StreamInfo,
    request: StreamRequest,
    storageMode: RewindBackend,
    cacheDir: File,
) : SegmentRewinder(session, streamInfo, request, storageMode, cacheDir) {
    private var playlistUrl = streamInfo.url

    override suspend fun readSegment(): Any? {
        var playlist = MediaPlaylist.parse(fetchText(playlistUrl), playlistUrl)
        if (playlist is MasterPlaylist) {
            playlistUrl = playlist.bestVariantUrl
            playlist = MediaPlaylist.parse(fetchText(playlistUrl), playlistUrl)
        }
        val media = playlist as? MediaPlaylist ?: return null
        targetDurationMs = media.targetDurationMs
        // An init segment (fragmented MP4) named by EXT-X-MAP is captured once.
        initUrl = media.initUri
        pending = media.segments
        return media
    }
}
