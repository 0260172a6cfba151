package brand

/** The name the sign-in screen shows for the service its accounts belong to. */
object Branding {
    const val serviceName: String = "DuckTV"
}
