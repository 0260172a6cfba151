package com.bririro.domain.model

/** A reminder to tune to a programme when it starts. */
data class ProgramReminder(
    val id: Long = 0L,
    val providerId: Long,
    val channelId: String,
    val channelName: String = "",
    val programTitle: String,
    val programStartTime: Long,
    val remindAt: Long = programStartTime,
    val leadTimeMinutes: Int = 0,
    val isDismissed: Boolean = false,
    val notifiedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
) {
    val programStartEpochMs: Long get() = programStartTime
}
