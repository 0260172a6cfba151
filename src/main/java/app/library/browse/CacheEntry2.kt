/*
 * Holds a list of fetched games together with the millisecond time they were fetched.
 */
package app.library.browse

data class ScoreboardCacheEntry(val games: List<Any>, val fetchedAtMs: Long)
