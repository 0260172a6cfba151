package app.playback

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

/**
 * Which decoders the engine's player prefers (the stall watchdog switches it between software and
 * hardware, then to COMPATIBILITY). AUTO keeps Media3's own order.
 */
enum class DecoderPolicy {
    AUTO,
    HARDWARE_PREFERRED,
    SOFTWARE_PREFERRED,
    COMPATIBILITY;

    /** Media3's decoder list in this policy's order (software first for SOFTWARE_PREFERRED and COMPATIBILITY). */
    fun codecSelector(): MediaCodecSelector = if (this == AUTO) MediaCodecSelector.DEFAULT else
        MediaCodecSelector { mimeType, secure, tunneling ->
            MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)
                .sortedBy { info: MediaCodecInfo -> if (info.softwareOnly == (this == HARDWARE_PREFERRED)) 1 else 0 }
        }
}

/** The engine's log lines name streams without their credentials. */
object PlaybackLog {
    /** [url] with its user information, query and all but the last path segment left out. */
    fun redactUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val uri = android.net.Uri.parse(url)
        val host = uri.host ?: return "…/${url.substringBefore('?').substringAfterLast('/')}"
        return "${uri.scheme}://$host/…/${uri.lastPathSegment.orEmpty()}"
    }
}

/** A playback failure the engine's watchdog reports on its error events (the video decoder stalled for good). */
class PlaybackCollector(message: String) : PlayerFailure(message)
