/*
 * Re-attaches the player view twice, first after 200 ms and again after a further 250 ms, by
 * treating the callbacks as the Media3 engine.
 */
package app.home.flow

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import kotlinx.coroutines.delay

internal suspend fun delayedRefresh(callbacks: PlayerCallbacks) {
    delay(200)
    (callbacks as Media3PlayerEngine).attachPlayerView()
    delay(250)
    (callbacks as Media3PlayerEngine).attachPlayerView()
}
