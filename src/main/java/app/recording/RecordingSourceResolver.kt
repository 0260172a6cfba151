package app.recording

import app.data.query.ProviderDao
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.domain.model.RecordingSourceType
import okhttp3.OkHttpClient

/** The URL a recording captures and its kind: an HLS playlist or a plain (TS) stream. */
data class RecordingSource(val url: String, val type: RecordingSourceType)

class RecordingSourceResolver internal constructor(
    private val okHttpClient: OkHttpClient,
    private val providerDao: ProviderDao,
    private val playbackUrlResolver: PlaybackUrlResolver,
) {
    suspend fun resolve(streamUrl: String): RecordingSource {
        val url = playbackUrlResolver.resolve(streamUrl)
        val path = url.substringBefore('?').lowercase()
        val type = when {
            path.endsWith(".m3u8") || path.endsWith(".m3u") -> RecordingSourceType.HLS
            path.endsWith(".mpd") -> RecordingSourceType.DASH
            else -> RecordingSourceType.TS
        }
        return RecordingSource(url, type)
    }
}
