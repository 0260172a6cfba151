package app.playback

/** The player engine the screens are handed (the overlay host reads its flows): [Media3PlayerEngine]. */
typealias DefaultPlayerCallbacks = Media3PlayerEngine
