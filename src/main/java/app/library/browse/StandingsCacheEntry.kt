/*
 * Holds fetched standings together with the time they were fetched, in milliseconds.
 */
package app.library.browse

data class StandingsCacheEntry(
    val standings: List<Any?>,
    val fetchedAtMs: Long,
)
