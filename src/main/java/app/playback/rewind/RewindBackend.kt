package app.playback.rewind

/** Where local live rewind keeps what it captured: nowhere, in memory (a few minutes), or on disk in the cache. */
enum class RewindBackend { NONE, MEMORY, DISK }
