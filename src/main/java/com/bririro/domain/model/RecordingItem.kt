package com.bririro.domain.model

/** A recording run with its schedule, as the DVR screens show it. */
data class RecordingItem(
    val id: String,
    val scheduleId: Long,
    val providerId: Long,
    val channelId: Long,
    val channelName: String,
    val streamUrl: String,
    val scheduledStartMs: Long,
    val scheduledEndMs: Long,
    val programTitle: String? = null,
    val outputPath: String? = null,
    val outputUri: String? = null,
    val outputDisplayPath: String? = null,
    val recurrence: RecordingRecurrence = RecordingRecurrence.NONE,
    val recurringRuleId: String? = null,
    val status: RecordingStatus = RecordingStatus.SCHEDULED,
    val sourceType: RecordingSourceType = RecordingSourceType.UNKNOWN,
    val bytesWritten: Long = 0L,
    val averageThroughputBytesPerSecond: Long = 0L,
    val retryCount: Int = 0,
    val lastProgressAtMs: Long? = null,
    val failureCategory: RecordingFailureCategory = RecordingFailureCategory.NONE,
    val scheduleEnabled: Boolean = true,
    val priority: Int = 0,
    val failureReason: String? = null,
    val terminalAtMs: Long? = null,
    /** Kept from the retention clean-up (the recording browser's Protect). */
    val isProtected: Boolean = false,
) {
    /** The schedule's start and end, and when the run ended (null while it runs). */
    val startTimeEpochMs: Long get() = scheduledStartMs
    val endTimeEpochMs: Long get() = scheduledEndMs
    val endedAtEpochMs: Long? get() = terminalAtMs
}
