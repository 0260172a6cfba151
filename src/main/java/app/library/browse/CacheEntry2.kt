package app.library.browse

/**
 * fetchedAtMs is a timestamp in milliseconds from when games were fetched.
 */
data class CacheEntry(val games: List<Any>, val fetchedAtMs: Long)
