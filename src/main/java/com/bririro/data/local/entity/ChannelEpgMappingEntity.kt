package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which EPG channel (source and XMLTV id) a provider channel takes its guide from.
 */
@Entity(tableName = "channel_epg_mappings")
data class ChannelEpgMappingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val providerChannelId: Long,
    val providerId: Long,
    val sourceType: String = "NONE",
    val epgSourceId: Long? = null,
    val xmltvChannelId: String? = null,
    val matchType: String? = null,
    val confidence: Float = 0f,
    val matchedAt: Long = 0L,
    val failedAttempts: Int = 0,
    val source: String? = null,
    val isManualOverride: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
)
