package app.auth

/**
 * Addresses of the media-sync service (watch, search, favourites sync) and of the now-playing service, each read
 * from a setting (JVM system property) so a run or test can point them at a local stand-in.
 */
object MediaSyncConfig {
    const val BASE_URL = "https://api.mediasync.example"
    const val BASE_URL_PROPERTY = "bririro.mediasync.baseUrl"
    const val NOW_PLAYING_BASE_URL = "https://api.service.example"
    const val NOW_PLAYING_BASE_URL_PROPERTY = "bririro.nowplaying.baseUrl"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, BASE_URL)

    fun nowPlayingBaseUrl(): String = System.getProperty(NOW_PLAYING_BASE_URL_PROPERTY, NOW_PLAYING_BASE_URL)
}
