package app.player.coroutines

/**
 * The player's aspect choice under the name the given PositionSaver stores it by (its name is kept as
 * the channel's aspect ratio): the PlayerView resize modes the player screen offers.
 */
typealias CategoryListState = app.playback.ResizeMode
