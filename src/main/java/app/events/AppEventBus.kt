package app.events

/** The app-wide event bus of the singleton graph. */
class AppEventBus
