/*
 * One remote media segment: URI, duration in milliseconds, and media sequence defaulting to zero.
 */
package app.playback.rewind

internal data class RemoteSegment(
    val uri: String,
    val durationMs: Long,
    val mediaSequence: Long = 0L
) {
    override fun toString(): String =
        "RemoteHlsSegment(uri=$uri, durationMs=$durationMs, mediaSequence=$mediaSequence)"
}
