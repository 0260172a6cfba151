package com.bririro.app.fantasy.yahoo

/** Suspends until something asks for an immediate poll. */
internal suspend fun YahooFantasyViewModel.awaitPollKick() {
    // Suspends until a value is received; a kick sent while no one waits is held only as far as
    // the channel's capacity allows.
    pollKick.receive()
}
