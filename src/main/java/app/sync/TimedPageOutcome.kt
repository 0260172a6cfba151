/*
 * Records a page number, its load outcome and the time it took in milliseconds.
 */
package app.sync

data class TimedPageOutcome(
    @JvmField val page: Int,
    val outcome: LoadOutcome,
    val elapsedMs: Long
)
