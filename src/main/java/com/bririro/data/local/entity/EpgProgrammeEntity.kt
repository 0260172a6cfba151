package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One programme of an XMLTV guide source, keyed to the guide's channel by its XMLTV id.
 */
@Entity(tableName = "epg_programmes")
data class EpgProgrammeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val epgSourceId: Long,
    val xmltvChannelId: String,
    val title: String,
    val subtitle: String? = null,
    val description: String = "",
    val startTime: Long,
    val endTime: Long,
    val lang: String? = null,
    val rating: String? = null,
    val imageUrl: String? = null,
    val category: String? = null,
) {
    /**
     * A guide programme under the names the given batch step (EpgProgrammeBatchCoroutine) passes: [providerId] is its
     * guide source; the table keeps no credits, tags or source programme id.
     */
    constructor(
        providerId: Long, channelId: String, startTimeUtcMillis: Long, endTimeUtcMillis: Long, title: String, description: String,
        category: String?, iconUrl: String?, rating: String?, credits: String?, tags: String?, sourceProgrammeId: String?,
    ) : this(
        epgSourceId = providerId, xmltvChannelId = channelId, title = title, description = description, startTime = startTimeUtcMillis,
        endTime = endTimeUtcMillis, rating = rating, imageUrl = iconUrl, category = category,
    )
}
