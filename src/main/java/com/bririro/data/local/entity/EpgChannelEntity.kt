package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A channel of an XMLTV guide source.
 */
@Entity(tableName = "epg_channels")
data class EpgChannelEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val epgSourceId: Long,
    val xmltvChannelId: String,
    val displayName: String,
    val normalizedName: String = "",
    val iconUrl: String? = null,
)
