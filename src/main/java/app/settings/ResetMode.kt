package app.settings

/** The first-link choice of the media-sync card (app.ui.player.DispatchLambda's kind 2 takes it): restore, upload, merge or clear. */
typealias ResetMode = app.auth.ChannelSelectionCoroutine
