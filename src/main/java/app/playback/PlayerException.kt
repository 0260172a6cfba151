package app.playback

/**
 * A player failure that carries only its message.
 */
class PlayerException : PlayerFailure {
    constructor(message: String) : super(message)

    constructor(message: String, code: Int) : super(message)
}
