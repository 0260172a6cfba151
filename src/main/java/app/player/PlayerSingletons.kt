package app.player

/** The player's preferences binding of the singleton graph. */
class PlayerPreferences

/** The track information binding of the singleton graph that the player takes. */
class TrackInfoProvider
