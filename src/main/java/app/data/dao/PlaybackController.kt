package app.data.dao

/** The player a media session drives (PlayerUtils2.applyMediaItems): Media3's Player. */
typealias PlaybackController = androidx.media3.common.Player
