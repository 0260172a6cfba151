package app.playback.rewind

/**
 * A live media playlist as the rewind reads it: its target duration and the segments it lists now
 * (each with its media sequence); [ended] once the playlist says no more segments come.
 */
internal data class MediaPlaylist(
    val targetDurationMs: Long,
    val segments: List<RemoteSegment>,
    val ended: Boolean,
    /** The initialization segment an EXT-X-MAP names (fragmented MP4), null when none. */
    val initUri: String? = null,
) : Playlist {
    companion object {
        /** Parses an HLS playlist: a master playlist gives its highest-bandwidth variant, a media playlist its segments. */
        fun parse(text: String, baseUrl: String): Playlist {
            val lines = text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()
            if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
                var best: Pair<Long, String>? = null
                lines.forEachIndexed { i, line ->
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        val uri = lines.getOrNull(i + 1)?.takeUnless { it.startsWith("#") } ?: return@forEachIndexed
                        val bandwidth = Regex("BANDWIDTH=(\\d+)").find(line)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                        if (best == null || bandwidth > best!!.first) best = bandwidth to uri
                    }
                }
                best?.let { return MasterPlaylist(LiveRewindSource.resolveUrl(baseUrl, it.second) ?: it.second) }
            }
            var targetMs = 6_000L
            var sequence = 0L
            var durationMs = 0L
            var initUri: String? = null
            val segments = ArrayList<RemoteSegment>()
            for (line in lines) {
                when {
                    line.startsWith("#EXT-X-TARGETDURATION:") ->
                        line.substringAfter(':').toDoubleOrNull()?.let { targetMs = (it * 1000).toLong() }
                    line.startsWith("#EXT-X-MEDIA-SEQUENCE:") ->
                        line.substringAfter(':').toLongOrNull()?.let { sequence = it }
                    line.startsWith("#EXT-X-MAP:") ->
                        Regex("URI=\"([^\"]*)\"").find(line)?.groupValues?.get(1)?.let { initUri = LiveRewindSource.resolveUrl(baseUrl, it) }
                    line.startsWith("#EXTINF:") ->
                        durationMs = ((line.substringAfter(':').substringBefore(',').toDoubleOrNull() ?: 0.0) * 1000).toLong()
                    !line.startsWith("#") -> {
                        segments += RemoteSegment(LiveRewindSource.resolveUrl(baseUrl, line) ?: line, durationMs, sequence++)
                        durationMs = 0L
                    }
                }
            }
            return MediaPlaylist(targetMs, segments, lines.any { it.startsWith("#EXT-X-ENDLIST") }, initUri)
        }
    }
}
