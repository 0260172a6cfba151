/*
 * Holds one flat, immutable set of values for a recording run, joined with two schedule-level
 * fields, scheduleEnabled and priority; as a data class it gets equality, copy and destructuring
 * over all its fields, but no behavior of its own.
 */
package com.bririro.data.local.entity

import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus

/**
 * Only the nullable fields default to null and may be omitted; every counter, timestamp range,
 * enum and flag must be passed explicitly when constructing it.
 */
data class RecordingRunWithSchedule(
    val id: String,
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
    val outputUri: String? = null,
    val outputDisplayPath: String? = null,
    val bytesWritten: Long,
    val averageThroughputBytesPerSecond: Long,
    val retryCount: Int,
    val lastProgressAtMs: Long? = null,
    val failureCategory: RecordingFailureCategory,
    val failureReason: String? = null,
    val terminalAtMs: Long? = null,
    val scheduleEnabled: Boolean,
    val priority: Int
)
