package decoder

/**
 * Tells software decoders from hardware ones by their codec name, for ordering decoders by the
 * chosen DecoderMode (software names sort last for HARDWARE, first for SOFTWARE/COMPATIBILITY).
 */
object DecoderNameFilter {
    fun matches(name: String): Boolean {
        val lower = name.lowercase()
        return lower.startsWith("omx.google.") ||
            lower.startsWith("omx.ffmpeg.") ||
            (lower.startsWith("omx.sec.") && lower.contains(".sw.")) ||
            lower == "omx.qcom.video.decoder.hevcswvdec" ||
            lower.startsWith("c2.android.") ||
            lower.startsWith("c2.google.") ||
            (!lower.startsWith("omx.") && !lower.startsWith("c2."))
    }
}
