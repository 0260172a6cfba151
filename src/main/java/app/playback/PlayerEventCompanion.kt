package app.playback

/** The (empty) companion object of [PlayerEvent]. */
class PlayerEventCompanion
