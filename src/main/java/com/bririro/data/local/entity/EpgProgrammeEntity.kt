package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One programme of an XMLTV guide, by its XMLTV channel id.
 */
@Entity(tableName = "epg_programmes")
data class EpgProgrammeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val epgSourceId: Long = 0L,
    val providerId: Long = 0L,
    val channelId: String,
    val startTimeUtcMillis: Long,
    val endTimeUtcMillis: Long,
    val title: String,
    val description: String? = null,
    val category: String? = null,
    val iconUrl: String? = null,
    val rating: String? = null,
    val credits: String? = null,
    val tags: String? = null,
    val sourceProgrammeId: String? = null,
)
