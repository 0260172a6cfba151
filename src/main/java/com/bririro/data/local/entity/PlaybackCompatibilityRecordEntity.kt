package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How playback of one kind of stream went on this device.
 */
@Entity(tableName = "playback_compatibility_records")
data class PlaybackCompatibilityRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val deviceFingerprint: String,
    val deviceModel: String,
    val androidSdk: Int,
    val streamType: String,
    val videoMimeType: String,
    val resolutionBucket: String,
    val decoderName: String,
    val surfaceType: String,
    val failureType: String,
    val lastFailedAt: Long = 0L,
    val lastSucceededAt: Long = 0L,
    val failureCount: Int = 0,
    val successCount: Int = 0,
)
