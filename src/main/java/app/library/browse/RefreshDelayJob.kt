/*
 * Records the delay, then refreshes content and completes the refresh, in that order, all with the
 * same delay.
 */
package app.library.browse

class RefreshDelayJob(
    private val session: ContentSession,
    private val delayMs: Long,
)
{
    val database = session.database

    suspend operator fun invoke(){
            session.timeStore.record(delayMs)
            database.refreshContent(delayMs)
            database.completeRefresh(delayMs)
        }
}
