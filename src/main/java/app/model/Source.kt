package app.model

/** Where a ResultEntry's items came from (its one caller reads no member). */
class Source
