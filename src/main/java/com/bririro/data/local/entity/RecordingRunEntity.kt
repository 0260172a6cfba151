package com.bririro.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus

/**
 * One run of a recording schedule.
 */
@Entity(tableName = "recording_runs")
data class RecordingRunEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    val scheduleId: Long,
    val providerId: Long,
    val channelId: Long,
    val channelName: String,
    val streamUrl: String,
    val programTitle: String? = null,
    val scheduledStartMs: Long,
    val scheduledEndMs: Long,
    val recurrence: RecordingRecurrence,
    val recurringRuleId: String? = null,
    val status: RecordingStatus,
    val sourceType: RecordingSourceType,
    val resolvedUrl: String? = null,
    val headersJson: String = "{}",
    val userAgent: String? = null,
    val expirationTime: Long? = null,
    val providerLabel: String? = null,
    val outputUri: String? = null,
    val outputDisplayPath: String? = null,
    val bytesWritten: Long = 0L,
    @ColumnInfo(name = "average_throughput_bps") val averageThroughputBytesPerSecond: Long = 0L,
    val retryCount: Int = 0,
    val lastProgressAtMs: Long? = null,
    val failureCategory: RecordingFailureCategory,
    val failureReason: String? = null,
    val terminalAtMs: Long? = null,
    val startedAtMs: Long? = null,
    val endedAtMs: Long? = null,
    val scheduleEnabled: Boolean = true,
    val priority: Int = 0,
    val alarmStartAtMs: Long? = null,
    val alarmStopAtMs: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    // Since schema version 2: the message a skip or a replacement leaves, the times of the last
    // change that the recording steps write, when a stop ended the run, when a cancel ended it, and
    // whether it is still active (a cancelled run is not); when a forced schedule replaced it.
    val errorMessage: String? = null,
    val updatedAtMs: Long? = null,
    val lastModifiedMs: Long? = null,
    val stoppedAtMs: Long? = null,
    val endedAt: Long? = null,
    val cancelledAt: Long? = null,
    val isActive: Boolean = true,
    val cancelledAtMs: Long? = null,
    // Since schema version 3: how the capture source was found (the given manual start step), the resolver's
    // status, the quality asked for, and whether the user started the run by hand.
    val resolutionMode: String? = null,
    val resolverStatus: String? = null,
    val requestedQuality: String? = null,
    val isManual: Boolean = false,
) {
    /**
     * A run under the names the given manual start step (StartRecordingContinuation.kt) passes: [startTimeMs] and
     * [endTimeMs] are the scheduled window, [resolverLabel] the provider label, [fileName] the display path and
     * [outputLocation] the output address.
     */
    constructor(
        id: String, scheduleId: Long, providerId: Long, channelId: Long, channelName: String, streamUrl: String,
        programTitle: String?, startTimeMs: Long, endTimeMs: Long, recurrence: RecordingRecurrence,
        status: RecordingStatus, sourceType: RecordingSourceType, resolvedUrl: String?, resolutionMode: String?,
        resolverLabel: String?, resolverStatus: String?, requestedQuality: String?, fileName: String,
        outputLocation: String?, startedAtMs: Long?, isManual: Boolean, priority: Int, scheduledEndMs: Long,
        createdAt: Long, updatedAt: Long,
    ) : this(
        id = id, scheduleId = scheduleId, providerId = providerId, channelId = channelId, channelName = channelName,
        streamUrl = streamUrl, programTitle = programTitle, scheduledStartMs = startTimeMs,
        scheduledEndMs = endTimeMs, recurrence = recurrence, status = status,
        sourceType = sourceType, resolvedUrl = resolvedUrl, providerLabel = resolverLabel, outputUri = outputLocation,
        outputDisplayPath = fileName, failureCategory = RecordingFailureCategory.NONE, startedAtMs = startedAtMs,
        priority = priority, alarmStartAtMs = startTimeMs, alarmStopAtMs = scheduledEndMs, createdAt = createdAt,
        updatedAt = updatedAt, resolutionMode = resolutionMode, resolverStatus = resolverStatus,
        requestedQuality = requestedQuality, isManual = isManual,
    )

    /** The run with [scheduleEnabled] set, under the name the given reschedule step (RecordingRescheduleContinuation.kt) writes. */
    fun copy(enabled: Boolean, updatedAt: Long = this.updatedAt): RecordingRunEntity = copy(scheduleEnabled = enabled, updatedAt = updatedAt)
}
