package app.auth

/**
 * A movie or episode reported to the media-sync service, with the catalogue ids it is matched by.
 */
sealed interface MediaItem {
    val ids: DuckTrackIds
}
