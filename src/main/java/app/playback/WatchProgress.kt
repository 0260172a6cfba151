package app.playback

/** Content counts as watched once 95 % of it has played; an unknown duration never does. */
fun isNearlyWatched(positionMs: Long, durationMs: Long): Boolean =
    durationMs > 0L && positionMs >= durationMs * 95 / 100
