package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType

/**
 * An IPTV provider account (Xtream, M3U, Stalker and the others of ProviderType).
 */
@Entity(tableName = "providers")
data class ProviderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val type: ProviderType,
    val serverUrl: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val stalkerMacAddress: String = "",
    val stalkerDeviceProfile: String = "",
    val stalkerDeviceTimezone: String = "",
    val stalkerDeviceLocale: String = "",
    val isActive: Boolean = true,
    val maxConnections: Int = 1,
    val expirationDate: Long? = null,
    val apiVersion: String? = null,
    val allowedOutputFormatsJson: String = "[]",
    val epgSyncMode: ProviderEpgSyncMode,
    val xtreamFastSyncEnabled: Boolean = false,
    val m3uVodClassificationEnabled: Boolean = false,
    val status: ProviderStatus,
    val lastSyncedAt: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
)
