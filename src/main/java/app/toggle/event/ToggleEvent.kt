package app.toggle.event

/** The event a toggle's effect answers (UiActionHandler's kinds 3 and on). */
interface ToggleEvent
