/*
 * What the player can seek into: its URL, length and backend.
 */
package app.playback.rewind

data class LiveTimeshiftSnapshot(
    val url: String,
    val durationMs: Long,
    val backend: RewindBackend,
)
