package app.ui.theme

/** The theme state of the singleton graph. */
class ThemeState
