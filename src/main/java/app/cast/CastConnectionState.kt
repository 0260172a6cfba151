package app.cast

/** Where the player's cast session stands: the overlay offers Stop casting only while CONNECTED. */
enum class CastConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
