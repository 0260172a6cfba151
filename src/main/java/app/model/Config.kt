package app.model

/** The settings a ResultEntry's items were made with (its one caller reads no member). */
class Config
