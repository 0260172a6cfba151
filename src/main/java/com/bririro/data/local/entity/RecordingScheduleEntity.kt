package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.RecordingRecurrence

/**
 * A recording the user asked for, once or recurring.
 */
@Entity(tableName = "recording_schedules")
data class RecordingScheduleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val providerId: Long,
    val channelId: Long,
    val channelName: String,
    val streamUrl: String,
    val programTitle: String? = null,
    val requestedStartMs: Long,
    val requestedEndMs: Long,
    val recurrence: RecordingRecurrence,
    val recurringRuleId: String? = null,
    val enabled: Boolean = true,
    val isManual: Boolean = false,
    val priority: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
) {
    /** The given force-schedule step's names: [title] is the programme's title, [startTime] and [endTime] the requested window. */
    constructor(
        title: String?,
        startTime: Long,
        endTime: Long,
        providerId: Long,
        channelId: Long,
        channelName: String,
        streamUrl: String,
        recurrence: RecordingRecurrence,
        recurringRuleId: String?,
        enabled: Boolean,
        isManual: Boolean,
        priority: Int,
    ) : this(0L, providerId, channelId, channelName, streamUrl, title, startTime, endTime, recurrence, recurringRuleId, enabled, isManual, priority)

    /** The given manual start step's names: [startTimeMs] and [endTimeMs] the window, [isActive] whether it is enabled (no weekdays for a single run). */
    constructor(
        providerId: Long,
        channelId: Long,
        channelName: String,
        streamUrl: String,
        programTitle: String?,
        startTimeMs: Long,
        endTimeMs: Long,
        recurrence: RecordingRecurrence,
        daysOfWeek: String?,
        isManual: Boolean,
        isActive: Boolean,
        priority: Int,
    ) : this(0L, providerId, channelId, channelName, streamUrl, programTitle, startTimeMs, endTimeMs, recurrence, null, isActive, isManual, priority)
}
