package app.player.coroutines

/** Why playback failed, as the player's notice tells it; each kind has its own recovery actions. */
enum class RecoveryType {
    TIMEOUT,
    NETWORK,
    STUCK_BUFFERING,
    DRM,
    UNSUPPORTED_FORMAT,
    CATCH_UP,
    SOURCE,
    UNKNOWN,
}

/** An action a player notice offers. */
enum class PlayerNoticeAction {
    RETRY,
    ALTERNATE_SOURCE,
    SWITCH_DECODER,
    BACK_TO_LIVE,
    NEXT_CHANNEL,
    DISMISS,
}
