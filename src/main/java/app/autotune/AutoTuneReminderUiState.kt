package app.autotune

/** What the auto-tune overlay shows: the due reminder's programme and channel and the seconds left before it tunes. */
data class AutoTuneReminderUiState(
    @JvmField val active: Boolean = false,
    val reminderId: Long = 0L,
    val programTitle: String = "",
    val channelName: String = "",
    val secondsRemaining: Int = 0,
    val canTune: Boolean = false,
)
