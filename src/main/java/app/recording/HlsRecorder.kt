package app.recording

import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Records an HLS stream: follows the first variant of a master playlist, appends each new media
 * segment to the output and reloads the playlist until the planned end or #EXT-X-ENDLIST.
 */
class HlsRecorder(private val okHttpClient: OkHttpClient) {
    suspend fun record(url: String, output: OutputStream, plannedEndMs: Long, onProgress: suspend (Long) -> Unit): Long =
        withContext(Dispatchers.IO) {
            var playlistUrl = url
            val seen = HashSet<String>()
            var total = 0L
            while (System.currentTimeMillis() < plannedEndMs) {
                coroutineContext.ensureActive()
                val lines = fetch(playlistUrl).decodeToString().lines().map { it.trim() }
                val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
                if (variant >= 0) {
                    playlistUrl = resolve(playlistUrl, lines.drop(variant + 1).first { it.isNotEmpty() && !it.startsWith("#") })
                    continue
                }
                for (segment in lines.filter { it.isNotEmpty() && !it.startsWith("#") }.map { resolve(playlistUrl, it) }) {
                    if (!seen.add(segment) || System.currentTimeMillis() >= plannedEndMs) continue
                    val bytes = fetch(segment)
                    output.write(bytes)
                    total += bytes.size
                    onProgress(total)
                }
                output.flush()
                if (lines.any { it.startsWith("#EXT-X-ENDLIST") }) break
                val targetSeconds = lines.firstOrNull { it.startsWith("#EXT-X-TARGETDURATION:") }
                    ?.substringAfter(':')?.toLongOrNull() ?: 2L
                delay((targetSeconds * 1000L / 2).coerceAtLeast(500L))
            }
            total
        }

    private fun fetch(url: String): ByteArray =
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body!!.bytes()
        }

    private fun resolve(base: String, reference: String): String =
        base.toHttpUrl().resolve(reference)?.toString() ?: reference
}
