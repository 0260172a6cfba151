package app.playback

/** The picture's scale mode as the player's pop-outs name it: the resize modes (fit, fill, zoom). */
typealias ScaleMode = ResizeMode
