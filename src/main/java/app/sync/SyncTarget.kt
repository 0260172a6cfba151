package app.sync

/** One section of a provider's sync, as the provider settings sync it on its own. */
enum class SyncTarget { LIVE, MOVIES, SERIES, EPG }
