package app.startup

/** The screen the app opens on, as the startup screen setting names it (ObserveUpdates): the live TV home unless another is stored. */
enum class StartupRoute(val route: String) {
    LIVE_TV("live_tv"), DASHBOARD("dashboard"), GUIDE("guide"), MOVIES("movies"), SERIES("series"), FAVORITES("favorites");

    companion object {
        /** The route of the stored value (a route or its name); the live TV home when none is stored. */
        fun fromValue(value: String?): StartupRoute = entries.firstOrNull { it.route == value || it.name == value } ?: LIVE_TV
    }
}
