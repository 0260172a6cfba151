package app.ui.provider

/** The kind of source the given setup form adds: an Xtream Codes account, a Stalker portal, an M3U playlist by URL or from a file. */
enum class SourceType { XTREAM, STALKER, M3U_URL, M3U_FILE }
