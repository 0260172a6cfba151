package app.security

/**
 * Addresses of the servers the app talks to besides the IPTV panels the user enters: the default
 * panel (primary and alternate), the config server that names the current panel host, and the
 * release endpoint of the update check. Each is read from a system property at the moment of use,
 * so a run or a test points it at a server of its own; the defaults point at this machine.
 */
object ServerConfig {
    private const val LOCAL = "http://127.0.0.1:8080"

    /** Config server answering {"serverUrl": host[:port], "protocol": "http"|"https"}. */
    val serverUrl: String
        get() = System.getProperty("bririro.config.url", "$LOCAL/config.json")

    /** Panel used when the sign-in form has no address and the alternate server is off. */
    val primaryServerUrl: String
        get() = System.getProperty("bririro.panel.primaryUrl", LOCAL)

    /** Panel used when the sign-in form has no address and "Use alternate server" is on. */
    val alternateServerUrl: String
        get() = System.getProperty("bririro.panel.alternateUrl", LOCAL)

    /** Latest-release JSON of the update check. */
    val releaseEndpoint: Lazy<String> = lazy {
        System.getProperty("bririro.release.url", "$LOCAL/releases/latest")
    }

    val userAgent: Lazy<String> = lazy {
        System.getProperty("bririro.http.userAgent", "BririRo/1.0 (Android TV)")
    }
}
