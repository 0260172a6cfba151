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
) {
    /** A guide channel under the names the given batch step (EpgChannelBatchCoroutine) passes: [providerId] is its guide source. */
    constructor(providerId: Long, channelId: String, displayName: String, iconUrl: String?, normalizedName: String) :
        this(epgSourceId = providerId, xmltvChannelId = channelId, displayName = displayName, normalizedName = normalizedName, iconUrl = iconUrl)
}
