package com.bririro.domain.model

/** A request to record a channel between two times (epoch milliseconds). */
data class RecordingRequest(
    val providerId: Long,
    val channelId: Long,
    val channelName: String,
    val streamUrl: String,
    val scheduledStartMs: Long,
    val scheduledEndMs: Long,
    val programTitle: String? = null,
    val recurrence: RecordingRecurrence = RecordingRecurrence.NONE,
    val recurringRuleId: String? = null,
    val priority: Int = 0,
) {
    constructor(
        providerId: Long,
        channelId: Long,
        channelName: String,
        streamUrl: String,
        programTitle: String? = null,
        startTimeMs: Long,
        endTimeMs: Long,
        recurrence: RecordingRecurrence = RecordingRecurrence.NONE,
        recurringRuleId: String? = null,
        priority: Int = 0,
    ) : this(providerId, channelId, channelName, streamUrl, startTimeMs, endTimeMs, programTitle, recurrence, recurringRuleId, priority)

    constructor(
        providerId: Long,
        channelId: Long,
        channelName: String,
        streamUrl: String,
        recurrence: RecordingRecurrence = RecordingRecurrence.NONE,
        startTime: Long,
        endTime: Long,
        programTitle: String? = null,
        recurringRuleId: String? = null,
        priority: Int = 0,
    ) : this(providerId, channelId, channelName, streamUrl, startTime, endTime, programTitle, recurrence, recurringRuleId, priority)
}
