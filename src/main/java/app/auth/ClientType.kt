package app.auth

/**
 * The payload shape a media-sync target speaks: the app's own service (NATIVE) or an Emby/Jellyfin server (EMBY).
 */
enum class ClientType {
    NATIVE,
    EMBY,
}
