package app.playback

/**
 * A player failure that carries only its message.
 */
open class PlayerException : PlayerFailure {
    constructor(message: String) : super(message)

    constructor(message: String, code: Int) : super(message)

    /** The video decoder failed on [originalUrl] (a software decoder may play it). */
    class Decoder(message: String, val originalUrl: String) : PlayerException(message)
}
