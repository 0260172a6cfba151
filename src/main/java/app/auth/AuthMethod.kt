package app.auth

/**
 * How the media sync signs in, as its setting stores it ([key]): a code shown on the TV and confirmed on another
 * device, or the server's user name and password (Emby/Jellyfin).
 */
enum class AuthMethod(val key: String) {
    DEVICE_CODE("device_code"),
    PASSWORD("password");

    companion object {
        val all: List<AuthMethod> = entries
    }
}
