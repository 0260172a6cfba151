package app.playback.rewind

import android.net.Uri
import com.bririro.domain.model.StreamInfo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.Request

/**
 * A rewinder of a segmented live stream: each poll reads the stream's current segment list
 * ([readSegment]), downloads the segments not yet captured into [cacheDir] ([fetchSegment]), drops
 * those older than the rewind window and rewrites a local HLS playlist of what is kept, which the
 * player plays from a file address when the user goes back.
 */
internal abstract class SegmentRewinder(
    session: LiveRewindManager,
    streamInfo: StreamInfo,
    request: StreamRequest,
    storageMode: RewindBackend,
    cacheDir: File,
) : LiveRewindSource(session, streamInfo, request, storageMode, cacheDir) {
    /** The captured segments, oldest first, with their files. */
    protected val captured = ArrayDeque<Pair<RemoteSegment, File>>()
    protected var pending: List<RemoteSegment> = emptyList()
    protected var targetDurationMs = 6_000L
    /** The initialization segment (fragmented MP4) each captured segment needs, when the stream has one. */
    protected var initUrl: String? = null
    private var initFile: File? = null
    val localPlaylist = File(cacheDir, "rewind.m3u8")

    override suspend fun poll() {
        readSegment()
        fetchSegment()
    }

    override suspend fun delayUntilNextPoll() {
        delay(maxOf(session.options.minPollIntervalMs, targetDurationMs / 2))
    }

    @Throws(IOException::class)
    protected fun download(url: String, target: File) {
        checkStorage()
        session.options.okHttpClient.newCall(buildRequest(url)).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("Empty response for $url")
            val part = File(target.path + ".part")
            part.outputStream().use { out -> downloadedBytes.addAndGet(body.byteStream().copyTo(out)) }
            part.renameTo(target)
        }
    }

    @Throws(IOException::class)
    protected fun fetchText(url: String): String =
        session.options.okHttpClient.newCall(buildRequest(url)).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body?.string() ?: throw IOException("Empty response for $url")
        }

    override suspend fun fetchSegment(): Any? {
        cacheDir.mkdirs()
        val init = initUrl
        if (init != null && initFile == null) initFile = File(cacheDir, "init.mp4").also { download(init, it) }
        val last = captured.lastOrNull()?.first?.mediaSequence ?: Long.MIN_VALUE
        for (segment in pending.filter { it.mediaSequence > last }) {
            val file = File(cacheDir, "seg-${segment.mediaSequence}." + segment.uri.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "ts"))
            download(segment.uri, file)
            captured.addLast(segment to file)
        }
        // The window: the oldest segments go once the rest still cover maxRewindMs.
        while (captured.size > 1 && captured.sumOf { it.first.durationMs } - captured.first().first.durationMs >= maxRewindMs) {
            captured.removeFirst().second.delete()
        }
        writeLocalPlaylist()
        updateRewindState(captured.sumOf { it.first.durationMs })
        return captured.size
    }

    private fun writeLocalPlaylist() {
        if (captured.isEmpty()) return
        val text = buildString {
            append("#EXTM3U\n#EXT-X-VERSION:").append(if (initFile != null) 7 else 3).append('\n')
            append("#EXT-X-TARGETDURATION:").append((maxOf(targetDurationMs, captured.maxOf { it.first.durationMs }) + 999) / 1000).append('\n')
            append("#EXT-X-MEDIA-SEQUENCE:").append(captured.first().first.mediaSequence).append('\n')
            initFile?.let { append("#EXT-X-MAP:URI=\"").append(it.name).append("\"\n") }
            for ((segment, file) in captured) {
                append("#EXTINF:").append(segment.durationMs / 1000.0).append(",\n").append(file.name).append('\n')
            }
        }
        val tmp = File(cacheDir, "rewind.m3u8.tmp")
        tmp.writeText(text)
        tmp.renameTo(localPlaylist)
    }

    override fun snapshot(): LiveTimeshiftSnapshot? {
        if (captured.isEmpty() || !localPlaylist.exists()) return null
        return LiveTimeshiftSnapshot(Uri.fromFile(localPlaylist).toString(), captured.sumOf { it.first.durationMs }, storageMode)
    }
}
