package app.player.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlin.math.roundToInt

class StreamThumbnails(val context: Context) {

    /**
     * Bitmap cache sized from the maximum heap (in kilobytes, divided by 24).
     */
    internal val bitmapCache = BitmapCache((Runtime.getRuntime().maxMemory() / 1024L / 24L).toInt())

    /**
     * Downscale a preview frame when its width exceeds 480 px, preserving aspect
     * ratio. No-op if the source is already smaller or the dimensions are invalid.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val maxDim = 480
        if (bitmap.width <= maxDim || bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        // A 1920x1080 frame scales by 0.25 to 480x270; the height never falls below 1.
        val ratio = maxDim.toFloat() / bitmap.width.toFloat()
        val targetHeight = (bitmap.height * ratio).roundToInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, maxDim, targetHeight, /* filter */ true)
    }

    companion object {
        @JvmStatic
        fun isPlainStreamUrl(streamUrl: String): Boolean {
            // Blank URLs, and URLs ending in .m3u8 or .mpd in any case, are rejected.
            if (streamUrl.isBlank()) return false
            val normalized = streamUrl.lowercase()
            // A parse failure or a missing scheme still counts as plain; other schemes such as
            // rtsp are rejected.
            val scheme = runCatching { Uri.parse(streamUrl).scheme?.lowercase() }.getOrNull()
            return !normalized.endsWith(".m3u8") &&
                !normalized.endsWith(".mpd") &&
                (scheme == null || scheme in listOf("http", "https", "file", "content"))
        }
    }
}
