package app.playback.rewind

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import com.bririro.domain.model.StreamInfo
import java.io.File

/**
 * Local rewind of a live DASH stream: reads its manifest with Media3's parser and captures the
 * available segments of the best video representation (of the last period), with its
 * initialization segment; the local playlist plays them as fragmented MP4.
 */
internal class DashRewinder(
    session: LiveRewindManager,
    streamInfo: StreamInfo,
    request: StreamRequest,
    storageMode: RewindBackend,
    cacheDir: File,
) : SegmentRewinder(session, streamInfo, request, storageMode, cacheDir) {
    override suspend fun readSegment(): Any? {
        val url = streamInfo.url
        val manifest = fetchText(url).byteInputStream().use { DashManifestParser().parse(Uri.parse(url), it) }
        if (manifest.minUpdatePeriodMs > 0) targetDurationMs = manifest.minUpdatePeriodMs
        val periodIndex = manifest.periodCount - 1
        if (periodIndex < 0) return null
        val period = manifest.getPeriod(periodIndex)
        val set = period.adaptationSets.firstOrNull { it.type == C.TRACK_TYPE_VIDEO } ?: period.adaptationSets.firstOrNull() ?: return null
        val representation = set.representations.maxByOrNull { it.format.bitrate } ?: return null
        val index = representation.index ?: return null
        val baseUrl = representation.baseUrls.firstOrNull()?.url ?: url
        val periodDurationUs = manifest.getPeriodDurationUs(periodIndex)
        val nowUs = System.currentTimeMillis() * 1000
        val first = index.getFirstAvailableSegmentNum(periodDurationUs, nowUs)
        val count = index.getAvailableSegmentCount(periodDurationUs, nowUs)
        initUrl = representation.initializationUri?.resolveUriString(baseUrl)
        pending = (first until first + count).map { n ->
            RemoteSegment(index.getSegmentUrl(n).resolveUriString(baseUrl), index.getDurationUs(n, periodDurationUs) / 1000, n)
        }
        return manifest
    }
}
