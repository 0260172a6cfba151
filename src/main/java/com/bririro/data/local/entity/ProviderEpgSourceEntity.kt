package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which EPG source a provider uses, and in which order.
 */
@Entity(tableName = "provider_epg_sources")
data class ProviderEpgSourceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val providerId: Long,
    val epgSourceId: Long,
    val priority: Int = 0,
    val enabled: Boolean = true,
)
