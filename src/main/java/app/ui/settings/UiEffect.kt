package app.ui.settings

/** A one-off effect of the settings (Failure: a message to show the user). */
interface UiEffect
