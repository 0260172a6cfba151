package app.player.coroutines

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine

/** The engine's stats monitor, as the player's jobs reach it through the engine interface (Media3PlayerEngine holds it). */
internal val PlayerEngine.playbackMonitor: Media3PlayerEngine.PlaybackMonitor
    get() = (this as Media3PlayerEngine).playbackMonitor
