package app.navigation

/** The navigation events of the singleton graph. */
class NavigationEvents
