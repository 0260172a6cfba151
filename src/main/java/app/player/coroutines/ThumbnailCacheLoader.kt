/*
 * Produces a scaled video frame for a stream position, using the bitmap cache of a
 * StreamThumbnails instance. Positions are grouped into 10-second buckets so nearby requests share
 * one cache entry. On a miss, MediaMetadataRetriever decodes the frame on the IO dispatcher within
 * an 8-second timeout. Null comes back for rejected URLs, a timeout, any exception or a missing
 * frame.
 */
package app.player.coroutines

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

class ThumbnailCacheLoader(
    val cache: StreamThumbnails,
    private val url: String,
    private val positionMs: Long
) {
    suspend operator fun invoke(): Bitmap? {
        if (!StreamThumbnails.isPlainStreamUrl(url)) {
            return null
        }

        // Round the position down to a 10-second bucket.
        val bucket = (if (positionMs < 0L) 0L else positionMs) / 10_000L * 10_000L
        // For example, 25_300 ms falls in bucket 20_000, giving the key "url#20000"; negative
        // positions map to 0.
        val key = "$url#$bucket"

        val cached = cache.bitmapCache.get(key) as Bitmap?
        if (cached != null) {
            return cached
        }

        return withTimeoutOrNull(8000L) {
            // runInterruptible lets the timeout interrupt the blocking retriever calls instead of
            // waiting for them.
            runInterruptible(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                val uri = Uri.parse(url)
                val scheme = uri.scheme?.lowercase()
                // Content and file URIs need the context-based data source; other URLs are opened
                // directly with no headers.
                val isLocalContent = scheme == "content" || scheme == "file"

                if (isLocalContent) {
                    retriever.setDataSource(cache.context, uri)
                } else {
                    retriever.setDataSource(url, emptyMap())
                }

                // The retriever expects microseconds, so 20_000 ms becomes 20_000_000.
                val timeUs = bucket * 1000L

                // This asks first for the closest sync frame, then retries with the retriever's
                // default option if that returns null.
                val bitmap = retriever.getFrameAtTime(
                    timeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                ) ?: retriever.getFrameAtTime(timeUs)

                if (bitmap != null) {
                    val scaled: Bitmap = cache.scaleBitmap(bitmap)
                    cache.bitmapCache.put(key, scaled)
                    scaled
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            } finally {
                // The retriever is released on every path, and any error from release is ignored.
                runCatching { retriever.release() }
            }
            }
        }
    }
}
