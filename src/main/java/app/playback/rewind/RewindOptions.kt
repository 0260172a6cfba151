package app.playback.rewind

import okhttp3.OkHttpClient

/** What the rewinders fetch with: the engine's HTTP client, and how often a live playlist is re-read at most. */
class RewindOptions(
    val okHttpClient: OkHttpClient,
    val minPollIntervalMs: Long = 1_000L,
)
