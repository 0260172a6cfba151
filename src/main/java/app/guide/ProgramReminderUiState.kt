/*
 * Holds reminder state for one program. matches compares only provider, channel, title and start
 * time, so the scheduled and loading flags never affect a match.
 */
package app.guide

data class ProgramReminderUiState(
    val providerId: Long = 0L,
    val channelId: String = "",
    val programTitle: String = "",
    val programStartTime: Long = 0L,
    val isScheduled: Boolean = false,
    val isLoading: Boolean = false
) {
    fun matches(
        providerId: Long,
        channelId: String,
        programTitle: String,
        programStartTime: Long
    ): Boolean = this.providerId == providerId &&
        this.channelId == channelId &&
        this.programTitle == programTitle &&
        this.programStartTime == programStartTime
}
