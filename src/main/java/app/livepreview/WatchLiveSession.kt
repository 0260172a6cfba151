package app.livepreview

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The channels armed for "watch live" of one game: the player tries [candidates] in order and
 * labels the session with [gameLabel]. A singleton, so the sports screen and the player share it.
 */
@Singleton
class WatchLiveSession @Inject constructor() {
    var candidates: List<PreviewCandidate> = emptyList()
    var gameLabel: String? = null
}
