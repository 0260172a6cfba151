package app.sports.redzone

/** A fantasy sports service the red zone screen reads from (FantasyProviderModule binds the Yahoo one). */
interface FantasyProvider {
    val providerName: String
    val isLive: Boolean
}
